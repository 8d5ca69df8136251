/*
 * Abstract binding for the loading dialog layout. It exposes no views and no variables, and
 * inflate builds it without a parent.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.pelvivik.readpdf.R;

public abstract class DialogLoadingBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public DialogLoadingBinding(@NonNull View _root, int _localFieldCount,
      @Nullable Object _bindingComponent) {
    // The number of local fields comes from the subclass, and the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

    /**
     * Inflates layout/dialog_loading (2131558655) without a parent and binds it.
     */
    public static DialogLoadingBinding inflate(android.view.LayoutInflater inflater) {
        // The caller must attach the returned root, because inflation passes a null parent and
        // false for attach.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading, null, false, null);
    }
}
