/*
 * Wraps the root view of a layout that has no other bound views and returns it from getRoot; the
 * constructor is private.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class LoadingAdBinding implements ViewBinding {

  private final View rootView;

  private LoadingAdBinding(View rootView) {
    this.rootView = rootView;
  }

  /** Returns the layout's root view. */
  @Override
  public View getRoot() {
    return rootView;
  }
}
