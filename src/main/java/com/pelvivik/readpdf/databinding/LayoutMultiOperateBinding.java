/*
 * Declares the cancel and confirm text views of a multi-select action bar, plus a MainActivity
 * variable that the implementation makes the click handler of both.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.view.main.MainActivity;

public abstract class LayoutMultiOperateBinding extends ViewDataBinding {
  public final AppCompatTextView cancelText;

  public final AppCompatTextView confirmText;

  /**
   * Writing this field directly sets no dirty bit; setActivity is the path that schedules the
   * listener rebind.
   */
  public MainActivity mActivity;

  public LayoutMultiOperateBinding(Object _bindingComponent, View _root,
      AppCompatTextView cancelText, AppCompatTextView confirmText) {
    super(_bindingComponent, _root, 0);
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  public abstract void setActivity(MainActivity activity);

    /** Returns the activity variable. */
    public MainActivity getActivity() {
        return mActivity;
    }
}
