/*
 * Base binding for the cloud sign-in screen, with no views or variables of its own.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityCloudSignInBinding extends ViewDataBinding {
  public ActivityCloudSignInBinding(View _root, int _localFieldCount, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
