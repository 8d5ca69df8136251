/*
 * Abstract binding for a transfer dialog layout with nine view fields: two buttons, a progress
 * indicator, a frame and five text views. It also holds two variables, a nullable Boolean loading
 * state and the owning dialog. inflate() builds the layout without a parent.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.dialog.CloudTransferDialog;

public abstract class DialogCloudTransferBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;
    public final AppCompatButton cancelButton;

    public final AppCompatButton confirmButton;

    public final LinearProgressIndicator progressIndicator;

    public final FrameLayout progressLayout;

    public final TextView subTitle;

    public final TextView subTitleText;

    public final TextView tvContent;

    public final TextView tvHint;

    /**
     * The only view whose text the implementation sets, chosen from the loading state.
     */
    public final TextView tvProgress;
    /**
     * Boxed, so it can be null; the implementation unboxes null as false, which selects the done
     * text.
     */
    public Boolean mIsLoading;
    public CloudTransferDialog mDialog;

    public DialogCloudTransferBinding(Object _bindingComponent, View _root
        , AppCompatButton cancelButton
        , AppCompatButton confirmButton
        , LinearProgressIndicator progressIndicator
        , FrameLayout progressLayout
        , TextView subTitle
        , TextView subTitleText
        , TextView tvContent
        , TextView tvHint
        , TextView tvProgress
    ) {
        // Passes 0 observed fields, since both variables are plain fields that change only through
        // their setters.
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.progressIndicator = progressIndicator;
        this.progressLayout = progressLayout;
        this.subTitle = subTitle;
        this.subTitleText = subTitleText;
        this.tvContent = tvContent;
        this.tvHint = tvHint;
        this.tvProgress = tvProgress;
    }

    public abstract void setIsLoading(Boolean isLoading);

    public abstract void setDialog(CloudTransferDialog dialog);

    /**
     * Inflates layout/dialog_cloud_transfer (2131558645) without a parent and binds it.
     */
    public static DialogCloudTransferBinding inflate(android.view.LayoutInflater inflater) {
        // Returns the binding with its root view detached, so the caller is responsible for
        // attaching it.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cloud_transfer, null, false, null);
    }

    /** Returns the isLoading variable. */
    public Boolean getIsLoading() {
        return mIsLoading;
    }

    /** Returns the dialog variable. */
    public CloudTransferDialog getDialog() {
        return mDialog;
    }
}
