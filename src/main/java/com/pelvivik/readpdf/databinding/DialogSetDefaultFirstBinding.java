/*
 * Declares the icon, confirm button and title views and the BaseBottomDialog variable for the
 * dialog_set_default_first layout. The subclass implements setDialog and the bindings.
 */
package com.pelvivik.readpdf.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pelvivik.readpdf.R;

abstract public class DialogSetDefaultFirstBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton confirmButton;


    @NonNull
    public final android.widget.ImageView iconView;


    @NonNull
    public final android.widget.TextView titleText;


    /**
     * The subclass hands this dialog to confirmButton's click binding and dismisses it when the
     * icon is clicked.
     */
    @Nullable
    public com.pelvivik.readpdf.base.BaseBottomDialog mDialog;


    @SuppressWarnings("unchecked")
    public DialogSetDefaultFirstBinding(@Nullable Object containingComponent, @Nullable android.view.View root
        , android.widget.ImageView iconView
        , androidx.appcompat.widget.AppCompatButton confirmButton
        , android.widget.TextView titleText
    ) {
        // No observed fields are reserved, so only setDialog can trigger a rebind.
        super(containingComponent, root, 0);
        this.iconView = iconView;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
    }

    public abstract void setDialog(@Nullable com.pelvivik.readpdf.base.BaseBottomDialog Dialog);

    /**
     * Inflates layout/dialog_set_default_first (2131558666) without a parent and binds it.
     */
    public static DialogSetDefaultFirstBinding inflate(android.view.LayoutInflater inflater) {
        // A null parent means no container layout params apply at inflation, and the root is
        // returned unattached.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_set_default_first, null, false, null);
    }

    /** Returns the dialog variable. */
    public com.pelvivik.readpdf.base.BaseBottomDialog getDialog() {
        return mDialog;
    }
}
