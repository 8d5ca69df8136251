/*
 * Abstract binding for a layout exposing one TextView and declaring no variables; it passes zero
 * observed fields to ViewDataBinding.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentUselessFilesFoundBinding extends ViewDataBinding {


    public final android.widget.TextView textView;


    public FragmentUselessFilesFoundBinding(Object _bindingComponent, View _root
        , android.widget.TextView textView) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }


}
