/*
 * Abstract binding that holds an animation view, a linear progress bar and a text view, plus a
 * view-model variable set through setViewModel().
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pelvivik.readpdf.viewmodel.TransferAnimationViewModel;

public abstract class ActvitityAnimationTransferBinding extends ViewDataBinding {


    public final LottieAnimationView animationView;

    public final LinearProgressIndicator progressIndicator;

    public final TextView tvContent;
    public TransferAnimationViewModel mViewModel;

    public ActvitityAnimationTransferBinding(Object _bindingComponent, View _root
        , LottieAnimationView animationView
        , LinearProgressIndicator progressIndicator
        , TextView tvContent
    ) {
        // Passes 3 as the count of observed local fields, so the base class can track up to three
        // observables, whereas the dialog and tips bindings here pass 0.
        super(_bindingComponent, _root, 3);
        this.animationView = animationView;
        this.progressIndicator = progressIndicator;
        this.tvContent = tvContent;
    }

    public abstract void setViewModel(TransferAnimationViewModel viewModel);

    /** Returns the viewModel variable. */
    public TransferAnimationViewModel getViewModel() {
        return mViewModel;
    }
}
