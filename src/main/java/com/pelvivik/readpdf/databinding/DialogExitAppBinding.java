/*
 * Declares the binding for the exit dialog, holding its confirm button, the ad container and the
 * dialog variable that a subclass binds to the buttons; inflate creates it without a parent.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.base.BaseBottomDialog;

public abstract class DialogExitAppBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * Typed as the shared bottom-dialog base, so any such dialog can be bound; it stays null until
   * setDialog runs.
   */
  public BaseBottomDialog mDialog;

  public final AppCompatButton confirmButton;

  public final FrameLayout nativeAdsContainer;

  static {
    DEFAULT_VALUE = 0;
  }

  public DialogExitAppBinding(Object bindingComponent, View root,
      AppCompatButton confirmButton, FrameLayout nativeAdsContainer) {
    super(bindingComponent, root, 0);
    this.confirmButton = confirmButton;
    this.nativeAdsContainer = nativeAdsContainer;
  }

  public abstract void setDialog(BaseBottomDialog dialog);

    /**
     * Inflates layout/dialog_exit_app (2131558651) without a parent and binds it.
     */
    public static DialogExitAppBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_exit_app, null, false, null);
    }

    /** Returns the dialog variable. */
    public BaseBottomDialog getDialog() {
        return mDialog;
    }
}
