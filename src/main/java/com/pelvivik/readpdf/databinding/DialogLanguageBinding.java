/*
 * Abstract binding for the language dialog layout. It exposes the language view, the confirm
 * button and the container, plus a LanguageDialog variable that subclasses bind in setDialog.
 * inflate creates the layout with no parent, and getDialog returns whatever setDialog last stored.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.dialog.LanguageDialog;
import com.pelvivik.readpdf.widget.other.LanguageView;

public abstract class DialogLanguageBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final LanguageView languageView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final FrameLayout container;

  public LanguageDialog mDialog;

  static {
    DEFAULT_VALUE = 0;
  }

  public DialogLanguageBinding(@NonNull View _root, FrameLayout container,
      AppCompatButton confirmButton, LanguageView languageView, @Nullable Object _bindingComponent) {
    // Passes zero observable local fields, so only setDialog and invalidateAll trigger rebinds.
    super(_bindingComponent, _root, 0);
    this.languageView = languageView;
    this.confirmButton = confirmButton;
    this.container = container;
  }

  public abstract void setDialog(@Nullable LanguageDialog dialog);

    /**
     * Inflates layout/dialog_language (2131558654) without a parent and binds it.
     */
    public static DialogLanguageBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent and attach set to false, the caller must place the root view itself.
        // The final null means no binding component is supplied.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_language, null, false, null);
    }

    /** Returns the dialog variable. */
    public LanguageDialog getDialog() {
        // Reads the field directly, so this returns null until setDialog has run.
        return mDialog;
    }
}
