/*
 * Abstract binding for the lock dialog layout. It exposes two buttons, an input field and hint,
 * title and message text views, plus a LockTypeDialog variable that subclasses bind through
 * setDialog. inflate builds the layout without a parent, and getDialog returns the last stored
 * dialog.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.dialog.LockTypeDialog;

public abstract class DialogLockBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  public LockTypeDialog mDialog;

  static {
    DEFAULT_VALUE = 0;
  }

  public DialogLockBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      AppCompatButton negativeButton, AppCompatButton positiveButton, EditText inputField,
      TextView hintView, TextView titleView, TextView messageView) {
    // Reserves 3 local field slots for observed values. The implementing subclass must register
    // observables against exactly these slots.
    super(_bindingComponent, _root, 3);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.inputField = inputField;
    this.hintView = hintView;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  /**
   * Subclasses store the dialog in mDialog and schedule a rebind. getDialog depends on that field
   * being set.
   */
  public abstract void setDialog(@Nullable LockTypeDialog dialog);

    /**
     * Inflates layout/dialog_lock (2131558656) without a parent and binds it.
     */
    public static DialogLockBinding inflate(android.view.LayoutInflater inflater) {
        // The null parent and false attach leave the root for the caller to add.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_lock, null, false, null);
    }

    /** Returns the dialog variable. */
    public LockTypeDialog getDialog() {
        // Returns null until setDialog has stored a dialog.
        return mDialog;
    }
}
