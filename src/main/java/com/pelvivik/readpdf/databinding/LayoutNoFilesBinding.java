/*
 * Abstract base for a layout binding with no view fields or variables; the local field count goes
 * straight to ViewDataBinding.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutNoFilesBinding extends ViewDataBinding {
  public LayoutNoFilesBinding(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
