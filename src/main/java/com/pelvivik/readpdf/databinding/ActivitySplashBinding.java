/*
 * Holds the splash layout's views as final fields passed in by a concrete subclass: a SplashView,
 * the root frame, a circular progress indicator and a status text. No variables and no observable
 * slots are declared, so this binding only gives typed access to those views.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelvivik.readpdf.widget.other.SplashView;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    public final SplashView splashView;
    public final FrameLayout rootFrame;
    public final CircularProgressIndicator progressIndicator;
    public final TextView statusText;

    public ActivitySplashBinding(Object _bindingComponent,
                                 View _root,
                                 SplashView splashView, FrameLayout rootFrame, CircularProgressIndicator progressIndicator, TextView statusText) {
        // 0 observer slots: no data is watched for this layout.
        super(_bindingComponent, _root, 0);
        this.splashView = splashView;
        this.rootFrame = rootFrame;
        this.progressIndicator = progressIndicator;
        this.statusText = statusText;
    }
}
