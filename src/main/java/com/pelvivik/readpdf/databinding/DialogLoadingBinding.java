package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the loading dialog. It declares no variables and no view fields.
 */
public abstract class DialogLoadingBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public DialogLoadingBinding(@NonNull View _root, int _localFieldCount,
      @Nullable Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
