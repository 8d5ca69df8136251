/*
 * Abstract binding for a delete-confirmation layout with a confirm button and a frame, plus the
 * dialog variable; inflate() creates the layout without a parent.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.base.BaseBottomDialog;

public abstract class DialogConfirmDeleteBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Receives the dialog itself as its click handler.
     */
    public final AppCompatButton confirmButton;

    /**
     * Mapped from an id slot and never written by the implementation.
     */
    public final FrameLayout frameLayout;
    public BaseBottomDialog mDialog;

    public DialogConfirmDeleteBinding(Object _bindingComponent, View _root
        , AppCompatButton confirmButton
        , FrameLayout frameLayout
    ) {
        // Passes 0 observed fields; the dialog is a plain field read by the implementation's
        // bindings and click callback.
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
        this.frameLayout = frameLayout;
    }

    public abstract void setDialog(BaseBottomDialog dialog);

    /**
     * Inflates layout/dialog_confirm_delete (2131558647) without a parent and binds it.
     */
    public static DialogConfirmDeleteBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm_delete, null, false, null);
    }

    /** Returns the dialog variable. */
    public BaseBottomDialog getDialog() {
        return mDialog;
    }
}
