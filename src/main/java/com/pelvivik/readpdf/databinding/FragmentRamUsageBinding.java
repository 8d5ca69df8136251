/*
 * Base binding for the RAM usage view. It holds an AppProcessViewModel variable whose abstract
 * setter the subclass implements to schedule a rebind.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.viewmodel.AppProcessViewModel;

public abstract class FragmentRamUsageBinding extends ViewDataBinding {
    public AppProcessViewModel mViewModel;

    public abstract void setViewModel(AppProcessViewModel viewModel);

    public FragmentRamUsageBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /** Returns the viewModel variable. */
    public AppProcessViewModel getViewModel() {
        return mViewModel;
    }
}
