/*
 * Bare abstract binding whose constructor reorders root, field count and component into
 * ViewDataBinding's component, root, count order.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemFileBinding extends ViewDataBinding {

    public ItemFileBinding(View _root, int _localFieldCount, Object bindingComponent) {
        super(bindingComponent, _root, _localFieldCount);
    }


}
