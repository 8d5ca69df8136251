/*
 * Declares the views and the two variables, a BaseBottomDialog and a TrashFile, for the
 * dialog_restore_delete layout. The subclass implements both setters, stores the values in mDialog
 * and mFile, and schedules the rebind that shows the file's name, day text, size text and type
 * icon.
 */
package com.pelvivik.readpdf.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pelvivik.readpdf.R;

abstract public class DialogRestoreDeleteBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout actionLayout;


    @NonNull
    public final android.widget.LinearLayout nameLayout;


    @NonNull
    public final android.widget.ImageView sizeIcon;


    @NonNull
    public final android.widget.ImageView typeIcon;


    /**
     * The subclass uses this dialog as the Context source for the file's strings and as the click
     * binding for two layouts.
     */
    @Nullable
    public com.pelvivik.readpdf.base.BaseBottomDialog mDialog;


    /**
     * Read only during binding. A null file leaves the file-derived text views with null text.
     */
    @Nullable
    public com.pelvivik.readpdf.data.entity.TrashFile mFile;


    @SuppressWarnings("unchecked")
    public DialogRestoreDeleteBinding(@Nullable Object containingComponent, @Nullable android.view.View root
        , android.widget.ImageView typeIcon
        , android.widget.LinearLayout nameLayout
        , android.widget.ImageView sizeIcon
        , android.widget.LinearLayout actionLayout
    ) {
        // No observed fields are reserved, so changes inside a TrashFile are not watched. A new
        // value has to go through setFile to refresh the views. Callers pass typeIcon, nameLayout,
        // sizeIcon and actionLayout in this parameter order, not the field order.
        super(containingComponent, root, 0);
        this.actionLayout = actionLayout;
        this.nameLayout = nameLayout;
        this.sizeIcon = sizeIcon;
        this.typeIcon = typeIcon;
    }

    public abstract void setDialog(@Nullable com.pelvivik.readpdf.base.BaseBottomDialog Dialog);

    public abstract void setFile(@Nullable com.pelvivik.readpdf.data.entity.TrashFile File);

    /**
     * Inflates layout/dialog_restore_delete (2131558664) without a parent and binds it.
     */
    public static DialogRestoreDeleteBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_restore_delete, null, false, null);
    }

    /** Returns the dialog variable. */
    public com.pelvivik.readpdf.base.BaseBottomDialog getDialog() {
        return mDialog;
    }

    /** Returns the file variable. */
    public com.pelvivik.readpdf.data.entity.TrashFile getFile() {
        return mFile;
    }
}
