/*
 * Parent for a layout binding with no views or variables of its own; it only forwards the root and
 * field count.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutVerticalSeekbarBinding extends ViewDataBinding {

  public LayoutVerticalSeekbarBinding(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
