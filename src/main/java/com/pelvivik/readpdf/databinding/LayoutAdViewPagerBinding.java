/*
 * Abstract base for a layout binding with no view fields or variables; it passes the local field
 * count straight to ViewDataBinding.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutAdViewPagerBinding extends ViewDataBinding {
  public LayoutAdViewPagerBinding(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
