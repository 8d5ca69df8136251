/*
 * Abstract binding for the recovery success layout. It exposes a title view, a confirm button and
 * a container, plus a dialog variable typed as BaseBottomDialog. inflate builds the layout without
 * a parent, and getDialog returns the last stored dialog.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.base.BaseBottomDialog;

public abstract class DialogRecovecySuccessBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final FrameLayout container;

  public BaseBottomDialog mDialog;

  static {
    DEFAULT_VALUE = 0;
  }

  public DialogRecovecySuccessBinding(Object _bindingComponent, View _root,
      TextView titleView, AppCompatButton confirmButton, FrameLayout container) {
    // Zero local fields, so only setDialog and invalidateAll trigger rebinds.
    super(_bindingComponent, _root, 0);
    this.titleView = titleView;
    this.confirmButton = confirmButton;
    this.container = container;
  }

  /**
   * The parameter takes the base dialog type, so any BaseBottomDialog subclass can be bound here.
   */
  public abstract void setDialog(@Nullable BaseBottomDialog dialog);

    /**
     * Inflates layout/dialog_recovecy_success (2131558662) without a parent and binds it.
     */
    public static DialogRecovecySuccessBinding inflate(android.view.LayoutInflater inflater) {
        // The caller must attach the returned root, because inflation passes a null parent and
        // false for attach.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_recovecy_success, null, false, null);
    }

    /** Returns the dialog variable. */
    public BaseBottomDialog getDialog() {
        // Returns null until setDialog has run.
        return mDialog;
    }
}
