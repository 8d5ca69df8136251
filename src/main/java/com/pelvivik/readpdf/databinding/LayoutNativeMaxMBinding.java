/*
 * Wraps a layout's root view so it can be returned through ViewBinding.getRoot; no child views are
 * exposed.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutNativeMaxMBinding implements ViewBinding {

  private final View rootView;

  private LayoutNativeMaxMBinding(View rootView) {
    this.rootView = rootView;
  }

  /** Returns the layout's root view. */
  @Override
  public View getRoot() {
    return rootView;
  }
}
