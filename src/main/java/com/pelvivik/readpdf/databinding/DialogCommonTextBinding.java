/*
 * Abstract binding for a text dialog layout with cancel and confirm buttons, a frame and two text
 * views, plus the owning dialog as its single variable; inflate() creates the layout unattached.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.dialog.CommonTextDialog;

public abstract class DialogCommonTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public final AppCompatButton cancelButton;

    public final AppCompatButton confirmButton;

    public final FrameLayout frameLayout;

    public final TextView tvContent;

    public final TextView tvHint;
    /**
     * Set only through setDialog(), and the implementation uses it to bind both buttons.
     */
    public CommonTextDialog mDialog;

    public DialogCommonTextBinding(Object _bindingComponent, View _root
        , AppCompatButton cancelButton
        , AppCompatButton confirmButton
        , FrameLayout frameLayout
        , TextView tvContent
        , TextView tvHint
    ) {
        // Passes 0 observed fields, since the dialog variable is a plain field.
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.frameLayout = frameLayout;
        this.tvContent = tvContent;
        this.tvHint = tvHint;
    }

    public abstract void setDialog(CommonTextDialog dialog);

    /**
     * Inflates layout/dialog_common_text (2131558646) without a parent and binds it.
     */
    public static DialogCommonTextBinding inflate(android.view.LayoutInflater inflater) {
        // The null parent and false attach flag leave the root view detached, and the trailing
        // null means no binding component is supplied.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common_text, null, false, null);
    }

    /** Returns the dialog variable. */
    public CommonTextDialog getDialog() {
        return mDialog;
    }
}
