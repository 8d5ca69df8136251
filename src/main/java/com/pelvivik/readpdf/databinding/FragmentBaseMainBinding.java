/*
 * Holds an included document layout binding and a plain cloud view for the base main fragment. It
 * tracks one observable local field, which the implementation uses for the included binding.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentBaseMainBinding extends ViewDataBinding {

    public final LayoutDocumentBinding documentLayout;

    public final View cloudLayout;

    public FragmentBaseMainBinding(Object _bindingComponent, View _root
            , LayoutDocumentBinding documentLayout, View cloudLayout
    ) {
        // One observable local field: slot 0 is the included document binding.
        super(_bindingComponent, _root, 1);
        this.documentLayout = documentLayout;
        this.cloudLayout = cloudLayout;
    }
}
