/*
 * Abstract binding for a dialog layout with a message text and a confirm button, plus a dialog
 * variable; inflate() builds the layout and returns the matching binding.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.base.BaseBottomDialog;

public abstract class DialogAuthorizationRequestBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public final AppCompatButton confirmButton;

    public final TextView messageText;
    public BaseBottomDialog mDialog;

    public DialogAuthorizationRequestBinding(Object _bindingComponent, View _root
        , TextView titleText
        , AppCompatButton confirmButton
    ) {
        super(_bindingComponent, _root, 0);
        // The TextView arrives as the titleText parameter and is kept as messageText; the
        // implementation fills it from binding slot 2.
        this.messageText = titleText;
        this.confirmButton = confirmButton;
    }

    public abstract void setDialog(BaseBottomDialog dialog);

    /**
     * Inflates layout/dialog_authorization_request (2131558644) without a parent and binds it.
     */
    public static DialogAuthorizationRequestBinding inflate(android.view.LayoutInflater inflater) {
        // Passes no parent, attachToParent false and no binding component, so the caller must add
        // the returned binding's root view to a window itself.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_authorization_request, null, false, null);
    }

    /** Returns the dialog variable. */
    public BaseBottomDialog getDialog() {
        return mDialog;
    }
}
