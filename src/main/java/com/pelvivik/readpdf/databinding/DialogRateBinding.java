/*
 * Abstract binding for the rate dialog layout. It exposes only the rating view and no variables.
 * inflate builds the layout without a parent.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.widget.other.RatingView;

public abstract class DialogRateBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final RatingView ratingView;

  static {
    DEFAULT_VALUE = 0;
  }

  public DialogRateBinding(Object _bindingComponent, View _root, RatingView ratingView) {
    // Zero local fields, so nothing in the layout is observed.
    super(_bindingComponent, _root, 0);
    this.ratingView = ratingView;
  }

    /**
     * Inflates layout/dialog_rate (2131558661) without a parent and binds it.
     */
    public static DialogRateBinding inflate(android.view.LayoutInflater inflater) {
        // The caller must attach the returned root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rate, null, false, null);
    }
}
