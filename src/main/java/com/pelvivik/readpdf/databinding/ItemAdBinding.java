/*
 * Abstract binding exposing one FrameLayout, adContainer, and no variables; the constructor passes
 * zero observed fields to ViewDataBinding.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemAdBinding extends ViewDataBinding {


    public final android.widget.FrameLayout adContainer;


    public ItemAdBinding(Object _bindingComponent, View _root
        , android.widget.FrameLayout adContainer) {
        super(_bindingComponent, _root, 0);
        this.adContainer = adContainer;
    }


}
