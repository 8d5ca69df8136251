/*
 * Abstract binding for the purchase success layout. It exposes an icon view and a confirm button,
 * plus a PurchaseSuccessDialog variable that subclasses bind through setDialog. inflate builds the
 * layout without a parent.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.dialog.PurchaseSuccessDialog;

public abstract class DialogPurchaseSuccessBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatButton confirmButton;

  public PurchaseSuccessDialog mDialog;

  static {
    DEFAULT_VALUE = 0;
  }

  public DialogPurchaseSuccessBinding(View _root, ImageView iconView,
      AppCompatButton confirmButton, Object _bindingComponent) {
    // Zero local fields, so only the setter and invalidateAll trigger rebinds. The binding
    // component comes last in this constructor's parameter list.
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.confirmButton = confirmButton;
  }

  /**
   * The implementation stores the dialog in mDialog and queues a pass that rebinds both click
   * listeners.
   */
  public abstract void setDialog(@Nullable PurchaseSuccessDialog dialog);

    /**
     * Inflates layout/dialog_purchase_success (2131558660) without a parent and binds it.
     */
    public static DialogPurchaseSuccessBinding inflate(android.view.LayoutInflater inflater) {
        // The caller must attach the returned root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_purchase_success, null, false, null);
    }

    /** Returns the dialog variable. */
    public PurchaseSuccessDialog getDialog() {
        // Returns null until setDialog has run.
        return mDialog;
    }
}
