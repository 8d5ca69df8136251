/*
 * Abstract binding for the premium exit layout. It exposes a purchase button, an icon and title,
 * message and footer text views. It holds two variables, a ProductDetails from the Play Billing
 * library and a PremiumExitDialog, each with an abstract setter and a getter that returns the
 * stored field. inflate builds the layout without a parent.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.android.billingclient.api.ProductDetails;
import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.view.premium.PremiumExitDialog;

public abstract class DialogPremiumExitBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final AppCompatButton purchaseButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView footerView;

  public ProductDetails mProductDetails;

  public PremiumExitDialog mDialog;

  static {
    DEFAULT_VALUE = 0;
  }

  public DialogPremiumExitBinding(Object _bindingComponent, View _root,
      AppCompatButton purchaseButton, ImageView iconView,
      TextView titleView, TextView messageView, TextView footerView) {
    // Zero local fields, so neither variable is observed for internal changes. Rebinds come from
    // the setters.
    super(_bindingComponent, _root, 0);
    this.purchaseButton = purchaseButton;
    this.iconView = iconView;
    this.titleView = titleView;
    this.messageView = messageView;
    this.footerView = footerView;
  }

  /**
   * Implementations store the value in mProductDetails, which getProductDetails then returns.
   */
  public abstract void setProductDetails(@Nullable ProductDetails productDetails);

  /**
   * Implementations store the value in mDialog, which getDialog then returns.
   */
  public abstract void setDialog(@Nullable PremiumExitDialog dialog);

    /**
     * Inflates layout/dialog_premium_exit (2131558659) without a parent and binds it.
     */
    public static DialogPremiumExitBinding inflate(android.view.LayoutInflater inflater) {
        // The caller must attach the returned root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_premium_exit, null, false, null);
    }

    /** Returns the productDetails variable. */
    public ProductDetails getProductDetails() {
        // Returns null until setProductDetails has run.
        return mProductDetails;
    }

    /** Returns the dialog variable. */
    public PremiumExitDialog getDialog() {
        // Returns null until setDialog has run.
        return mDialog;
    }
}
