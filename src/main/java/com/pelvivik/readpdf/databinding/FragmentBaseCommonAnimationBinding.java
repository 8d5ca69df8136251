/*
 * Holds handles to an animation view, a container and two text views for a shared animation
 * fragment layout. It declares no variables and tracks no observable fields.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentBaseCommonAnimationBinding extends ViewDataBinding {

    public final LottieAnimationView animationView;
    public final LinearLayout container;
    public final TextView messageText;
    public final TextView titleText;

    public FragmentBaseCommonAnimationBinding(Object _bindingComponent, View _root
            , LottieAnimationView animationView
            , TextView titleText
            , LinearLayout container
            , TextView messageText
    ) {
        // Zero observable local fields, since this layout has no bound data.
        super(_bindingComponent, _root, 0);
        this.animationView = animationView;
        // Constructor arguments come in a different order from the field declarations; the
        // implementation passes slots 1, 4, 2 and 3 in that order.
        this.titleText = titleText;
        this.container = container;
        this.messageText = messageText;
    }
}
