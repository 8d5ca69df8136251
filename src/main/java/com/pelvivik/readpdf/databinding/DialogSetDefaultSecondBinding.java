/*
 * Declares the confirm button, three text views and a BaseDialog variable for the
 * dialog_set_default_second layout. The subclass implements setDialog. inflate takes a parent and
 * an attach flag and passes both straight to the library.
 */
package com.pelvivik.readpdf.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pelvivik.readpdf.R;

abstract public class DialogSetDefaultSecondBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton confirmButton;


    @NonNull
    public final android.widget.TextView extraText;


    @NonNull
    public final android.widget.TextView messageText;


    @NonNull
    public final android.widget.TextView titleText;


    /**
     * A BaseDialog rather than a BaseBottomDialog. The subclass passes it to the confirm button's
     * click binding.
     */
    @Nullable
    public com.pelvivik.readpdf.base.BaseDialog mDialog;


    @SuppressWarnings("unchecked")
    public DialogSetDefaultSecondBinding(@Nullable Object containingComponent, @Nullable android.view.View root
        , androidx.appcompat.widget.AppCompatButton confirmButton
        , android.widget.TextView titleText
        , android.widget.TextView messageText
        , android.widget.TextView extraText
    ) {
        // No observed fields are reserved.
        super(containingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.extraText = extraText;
    }

    public abstract void setDialog(@Nullable com.pelvivik.readpdf.base.BaseDialog Dialog);

    /**
     * Inflates layout/dialog_set_default_second (2131558667) and binds it.
     */
    public static DialogSetDefaultSecondBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. Otherwise root only
        // supplies layout params.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_set_default_second, root, attachToRoot, null);
    }

    /** Returns the dialog variable. */
    public com.pelvivik.readpdf.base.BaseDialog getDialog() {
        return mDialog;
    }
}
