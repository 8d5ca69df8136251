/*
 * Holds the title and subtitle text views of a cloud account window with zero observable local
 * fields; the static block sets DEFAULT_FLAGS to 0.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WindowCloudAccountBinding extends ViewDataBinding {

  public static final int DEFAULT_FLAGS;

  public final TextView subtitleText;

  public final TextView titleText;

  static {
    DEFAULT_FLAGS = 0;
  }

  public WindowCloudAccountBinding(Object _bindingComponent, View _root,
      TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
