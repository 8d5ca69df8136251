/*
 * Abstract binding for the lock success layout. It exposes a primary and a secondary button, an
 * icon view and a LockTypeSuccessDialog variable. The implementation fills the texts and the icon
 * from the dialog's file model. inflate builds the layout without a parent.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.dialog.LockTypeSuccessDialog;

public abstract class DialogLockSuccessBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final ImageView iconView;

  public LockTypeSuccessDialog mDialog;

  static {
    DEFAULT_VALUE = 0;
  }

  public DialogLockSuccessBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      AppCompatButton primaryButton, AppCompatButton secondaryButton, ImageView iconView) {
    // Zero local fields, so changes inside the dialog are not observed. A rebind needs setDialog
    // or invalidateAll.
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconView = iconView;
  }

  /**
   * The implementation marks bit 0x1 dirty and requests a rebind, so the whole layout is refreshed
   * from the new dialog.
   */
  public abstract void setDialog(@Nullable LockTypeSuccessDialog dialog);

    /**
     * Inflates layout/dialog_lock_success (2131558657) without a parent and binds it.
     */
    public static DialogLockSuccessBinding inflate(android.view.LayoutInflater inflater) {
        // The caller must attach the returned root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_lock_success, null, false, null);
    }

    /** Returns the dialog variable. */
    public LockTypeSuccessDialog getDialog() {
        // Returns null until setDialog runs.
        return mDialog;
    }
}
