/*
 * Exposes the two frame views of a host layout to other code, with no binding variables.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityBaseToolBinding extends ViewDataBinding {
  public final FrameLayout primaryFrame;

  public final FrameLayout secondaryFrame;

  public ActivityBaseToolBinding(Object _bindingComponent, View _root, FrameLayout primaryFrame,
      FrameLayout secondaryFrame) {
    // No observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.primaryFrame = primaryFrame;
    this.secondaryFrame = secondaryFrame;
  }
}
