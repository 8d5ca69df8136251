/*
 * Declares the binding for the conversion dialog, holding the convert icon, a circular progress
 * indicator and the dialog variable that a subclass binds; inflate creates it without a parent.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.dialog.HandleConvertDialog;

public abstract class DialogHandleConvertBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * Null until setDialog is called.
   */
  public HandleConvertDialog mDialog;

  public final ImageView iconConvert;

  public final CircularProgressIndicator loadingIcon;

  static {
    DEFAULT_VALUE = 0;
  }

  public DialogHandleConvertBinding(Object bindingComponent, View root,
      ImageView iconConvert, CircularProgressIndicator loadingIcon) {
    // Passes 1 observable local field, so one bound value is watched for its own changes.
    super(bindingComponent, root, 1);
    this.iconConvert = iconConvert;
    this.loadingIcon = loadingIcon;
  }

  public abstract void setDialog(HandleConvertDialog dialog);

    /**
     * Inflates layout/dialog_handle_convert (2131558652) without a parent and binds it.
     */
    public static DialogHandleConvertBinding inflate(android.view.LayoutInflater inflater) {
        // The root comes back unattached, so the dialog must set it as its content itself.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_handle_convert, null, false, null);
    }

    /** Returns the dialog variable. */
    public HandleConvertDialog getDialog() {
        return mDialog;
    }
}
