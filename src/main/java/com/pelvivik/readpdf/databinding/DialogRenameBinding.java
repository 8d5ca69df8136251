/*
 * Declares the view fields and the RenameDialog variable for the dialog_rename layout. Scheduling
 * the rebind is left to the subclass's setDialog. inflate builds the layout with no parent and
 * returns it typed as this binding.
 */
package com.pelvivik.readpdf.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pelvivik.readpdf.R;

abstract public class DialogRenameBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton cancelButton;


    @NonNull
    public final androidx.appcompat.widget.AppCompatButton confirmButton;


    @NonNull
    public final android.widget.FrameLayout container;


    @NonNull
    public final android.widget.EditText nameEdit;


    /**
     * Holds the dialog last passed to setDialog. The subclass reads this dialog's name field on
     * every bind.
     */
    @Nullable
    public com.pelvivik.readpdf.dialog.RenameDialog mDialog;


    @SuppressWarnings("unchecked")
    public DialogRenameBinding(@Nullable Object containingComponent, @Nullable android.view.View root
        , androidx.appcompat.widget.AppCompatButton cancelButton
        , androidx.appcompat.widget.AppCompatButton confirmButton
        , android.widget.EditText nameEdit
        , android.widget.FrameLayout container
    ) {
        // The third argument reserves one observed-field slot. The subclass uses it, at index 0,
        // for the dialog's name field.
        super(containingComponent, root, 1);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.nameEdit = nameEdit;
        this.container = container;
    }

    public abstract void setDialog(@Nullable com.pelvivik.readpdf.dialog.RenameDialog Dialog);

    /**
     * Inflates layout/dialog_rename (2131558663) without a parent and binds it.
     */
    public static DialogRenameBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent and attach false, the returned root has no parent until the caller
        // adds it somewhere.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rename, null, false, null);
    }

    /** Returns the dialog variable. */
    public com.pelvivik.readpdf.dialog.RenameDialog getDialog() {
        return mDialog;
    }
}
