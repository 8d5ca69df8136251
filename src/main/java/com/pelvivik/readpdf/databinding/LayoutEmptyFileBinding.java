/*
 * Wraps a layout's root view so it can be returned through ViewBinding.getRoot; no child views are
 * exposed.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LayoutEmptyFileBinding implements ViewBinding {

  private final View rootView;

  private LayoutEmptyFileBinding(View rootView) {
    this.rootView = rootView;
  }

  /** Returns the layout's root view. */
  @Override
  public View getRoot() {
    return rootView;
  }
}
