/*
 * Declares the cancel and confirm buttons, the sort RecyclerView and the SortDialog variable for
 * the dialog_sort layout. The subclass implements setDialog and the bindings. inflate can attach
 * the root to a parent directly.
 */
package com.pelvivik.readpdf.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pelvivik.readpdf.R;

abstract public class DialogSortBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton cancelButton;


    @NonNull
    public final androidx.appcompat.widget.AppCompatButton confirmButton;


    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sortList;


    /**
     * Holds the last dialog passed to setDialog, and getDialog returns it as is.
     */
    @Nullable
    public com.pelvivik.readpdf.dialog.SortDialog mDialog;


    @SuppressWarnings("unchecked")
    public DialogSortBinding(@Nullable Object containingComponent, @Nullable android.view.View root
        , androidx.appcompat.widget.AppCompatButton cancelButton
        , androidx.appcompat.widget.AppCompatButton confirmButton
        , androidx.recyclerview.widget.RecyclerView sortList
    ) {
        // No slots are reserved for observed fields in this binding.
        super(containingComponent, root, 0);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.sortList = sortList;
    }

    public abstract void setDialog(@Nullable com.pelvivik.readpdf.dialog.SortDialog Dialog);

    /**
     * Inflates layout/dialog_sort (2131558668) and binds it.
     */
    public static DialogSortBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged. With attachToRoot false, root only
        // supplies layout params.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sort, root, attachToRoot, null);
    }

    /** Returns the dialog variable. */
    public com.pelvivik.readpdf.dialog.SortDialog getDialog() {
        return mDialog;
    }
}
