/*
 * Declares the binding for the page-number dialog. It exposes the page input, the read button and
 * an ad container, and stores the dialog and the total page count that a subclass's setters bind
 * into the layout; callers get an instance through inflate.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.dialog.EnterPageNumberDialog;

public abstract class DialogEnterPageNumberBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public EnterPageNumberDialog mDialog;

  /**
   * Holds 0 until setTotalPage is called.
   */
  public int mTotalPage;

  public final EditText pageNumberInput;

  public final AppCompatButton readButton;

  public final FrameLayout nativeAdsContainer;

  static {
    DEFAULT_VALUE = 0;
  }

  public DialogEnterPageNumberBinding(Object bindingComponent, View root,
      EditText pageNumberInput, AppCompatButton readButton, FrameLayout nativeAdsContainer) {
    // The 1 is the number of observable local fields, so one bound value is watched for its own
    // changes, while the other bindings in this package pass 0 or 1 to match their layouts.
    super(bindingComponent, root, 1);
    this.pageNumberInput = pageNumberInput;
    this.readButton = readButton;
    this.nativeAdsContainer = nativeAdsContainer;
  }

  public abstract void setDialog(EnterPageNumberDialog dialog);

  public abstract void setTotalPage(int totalPage);

    /**
     * Inflates layout/dialog_enter_page_number (2131558650) without a parent and binds it.
     */
    public static DialogEnterPageNumberBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_enter_page_number, null, false, null);
    }

    /** Returns the dialog variable. */
    public EnterPageNumberDialog getDialog() {
        return mDialog;
    }

    /** Returns the totalPage variable. */
    public int getTotalPage() {
        return mTotalPage;
    }
}
