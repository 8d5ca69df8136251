/*
 * Base binding for a screen with a single stop button and an activity variable. A subclass
 * implements the setter, and the getter returns mActivity.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.view.tool.appprocess.ForceStopAppActivity;

public abstract class ActivityForceStopAppBinding extends ViewDataBinding {
  public final AppCompatButton stopButton;

  public ForceStopAppActivity mActivity;

  public ActivityForceStopAppBinding(Object _bindingComponent, View _root,
      AppCompatButton stopButton) {
    // No observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.stopButton = stopButton;
  }

  public abstract void setActivity(ForceStopAppActivity activity);

    /** Returns the activity variable. */
    public ForceStopAppActivity getActivity() {
        return mActivity;
    }
}
