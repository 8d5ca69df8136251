/*
 * Declares the buttons, the container and two variables for the dialog_save_tips layout. The
 * variables are the BaseBottomDialog to dismiss and a SaveTipDialog.Companion.OnClickListener that
 * receives the save and keep choices. The subclass implements both setters and routes the clicks.
 */
package com.pelvivik.readpdf.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pelvivik.readpdf.R;

abstract public class DialogSaveTipsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton cancelButton;


    @NonNull
    public final androidx.appcompat.widget.AppCompatButton confirmButton;


    @NonNull
    public final android.widget.FrameLayout container;


    /**
     * The subclass's close callback reads this at click time, so it can be set after binding.
     */
    @Nullable
    public com.pelvivik.readpdf.base.BaseBottomDialog mDialog;


    /**
     * Also read at click time. A null listener makes both buttons do nothing.
     */
    @Nullable
    public com.pelvivik.readpdf.dialog.SaveTipDialog.Companion.OnClickListener mListener;


    @SuppressWarnings("unchecked")
    public DialogSaveTipsBinding(@Nullable Object containingComponent, @Nullable android.view.View root
        , androidx.appcompat.widget.AppCompatButton cancelButton
        , androidx.appcompat.widget.AppCompatButton confirmButton
        , android.widget.FrameLayout container
    ) {
        // No observed fields are reserved; both variables are plain references.
        super(containingComponent, root, 0);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.container = container;
    }

    public abstract void setDialog(@Nullable com.pelvivik.readpdf.base.BaseBottomDialog Dialog);

    public abstract void setListener(@Nullable com.pelvivik.readpdf.dialog.SaveTipDialog.Companion.OnClickListener Listener);

    /**
     * Inflates layout/dialog_save_tips (2131558665) without a parent and binds it.
     */
    public static DialogSaveTipsBinding inflate(android.view.LayoutInflater inflater) {
        // Builds the layout with no parent, so the root is not attached when returned.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_save_tips, null, false, null);
    }

    /** Returns the dialog variable. */
    public com.pelvivik.readpdf.base.BaseBottomDialog getDialog() {
        return mDialog;
    }

    /** Returns the listener variable. */
    public com.pelvivik.readpdf.dialog.SaveTipDialog.Companion.OnClickListener getListener() {
        return mListener;
    }
}
