/*
 * Declares the trash-delete dialog's two buttons and content frame, plus two variables: a
 * BaseBottomDialog and a click listener. The concrete subclass supplies the setters and binding
 * logic. inflate builds an instance from the dialog_trash_delete layout, and the getters return
 * whatever the setters last stored.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.base.BaseBottomDialog;
import com.pelvivik.readpdf.dialog.TrashDeleteDialog;

public abstract class DialogTrashDeleteBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    public final AppCompatButton recycleButton;
    public final AppCompatButton deleteButton;
    public final FrameLayout contentLayout;
    public BaseBottomDialog mDialog;
    public TrashDeleteDialog.Companion.OnClickListener mClickListener;

    static {
        // Matches the literal 0 that the constructor passes up as the observable-field count.
        LOCAL_FIELD_COUNT = 0;
    }

    public DialogTrashDeleteBinding(Object _bindingComponent, View _root
        , AppCompatButton recycleButton
        , AppCompatButton deleteButton
        , FrameLayout contentLayout
    ) {
        // Zero observable local fields, so the subclass's onFieldChange is given no fields to
        // track.
        super(_bindingComponent, _root, 0);
        this.recycleButton = recycleButton;
        this.deleteButton = deleteButton;
        this.contentLayout = contentLayout;
    }

    /**
     * The implementation stores the dialog and marks a rebind; the dialog is read again at click
     * time for the dismiss action.
     */
    public abstract void setDialog(BaseBottomDialog Dialog);

    /**
     * The stored listener receives recycle and delete clicks at the moment they happen.
     */
    public abstract void setClickListener(TrashDeleteDialog.Companion.OnClickListener clickListener);

    /**
     * Inflates layout/dialog_trash_delete (2131558669) and binds it.
     */
    public static DialogTrashDeleteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes null as the binding component to inflateInternal.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_trash_delete, root, attachToRoot, null);
    }

    /** Returns the dialog variable. */
    public BaseBottomDialog getDialog() {
        return mDialog;
    }

    /** Returns the clickListener variable. */
    public TrashDeleteDialog.Companion.OnClickListener getClickListener() {
        return mClickListener;
    }
}
