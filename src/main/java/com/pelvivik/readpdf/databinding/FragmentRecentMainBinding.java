/*
 * Abstract binding with no views or variables. The constructor only forwards its arguments,
 * reordered, to ViewDataBinding.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentRecentMainBinding extends ViewDataBinding {
  public FragmentRecentMainBinding(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
