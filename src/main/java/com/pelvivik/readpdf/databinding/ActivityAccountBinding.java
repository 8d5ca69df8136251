/*
 * Holds the account screen's views that other code uses directly, plus one activity variable. A
 * concrete subclass supplies setActivity, which stores the activity that getActivity returns.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivik.readpdf.view.cloud.CloudAccountActivity;

public abstract class ActivityAccountBinding extends ViewDataBinding {
  public final AppCompatButton button;

  public final AppCompatImageView imageView;

  public final RecyclerView recyclerView;

  /**
   * Written by the subclass's setActivity and read back by getActivity.
   */
  public CloudAccountActivity mActivity;

  public ActivityAccountBinding(Object _bindingComponent, View _root, AppCompatButton button,
      AppCompatImageView imageView, RecyclerView recyclerView) {
    // A local field count of zero means this binding observes no observable objects.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  public abstract void setActivity(CloudAccountActivity activity);

    /** Returns the activity variable. */
    public CloudAccountActivity getActivity() {
        return mActivity;
    }
}
