/*
 * Abstract binding for the permission request layout. It exposes an action button and a container,
 * plus a dialog variable typed as BaseBottomDialog. inflate builds the layout without a parent,
 * and getDialog returns the stored dialog.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.base.BaseBottomDialog;

public abstract class DialogPermissionRequestBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final FrameLayout container;

  public BaseBottomDialog mDialog;

  static {
    DEFAULT_VALUE = 0;
  }

  public DialogPermissionRequestBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      AppCompatButton actionButton, FrameLayout container) {
    // Zero local fields, so only setDialog and invalidateAll cause rebinds.
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.container = container;
  }

  /**
   * The parameter takes the base dialog type, so any BaseBottomDialog subclass can be bound here.
   */
  public abstract void setDialog(@Nullable BaseBottomDialog dialog);

    /**
     * Inflates layout/dialog_permission_request (2131558658) without a parent and binds it.
     */
    public static DialogPermissionRequestBinding inflate(android.view.LayoutInflater inflater) {
        // The caller must attach the returned root, because inflation passes a null parent and
        // false for attach.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permission_request, null, false, null);
    }

    /** Returns the dialog variable. */
    public BaseBottomDialog getDialog() {
        // Returns null until setDialog has run.
        return mDialog;
    }
}
