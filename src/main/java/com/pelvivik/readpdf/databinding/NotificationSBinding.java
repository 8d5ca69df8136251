package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding type holding only its root view.
 */
public final class NotificationSBinding implements ViewBinding {

  private final View rootView;

  private NotificationSBinding(View rootView) {
    this.rootView = rootView;
  }

  /** Returns the layout's root view. */
  @Override
  public View getRoot() {
    return rootView;
  }
}
