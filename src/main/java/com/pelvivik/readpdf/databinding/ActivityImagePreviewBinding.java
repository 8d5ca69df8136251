/*
 * Declares the image preview screen's views, including a SubsamplingScaleImageView for the image,
 * and an activity variable that a subclass sets. getActivity returns whatever that setter stored.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.view.pdf.image.ImagePreviewActivity;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class ActivityImagePreviewBinding extends ViewDataBinding {
  public final View overlayView;

  public final ConstraintLayout contentLayout;

  public final SubsamplingScaleImageView scaleImageView;

  public final AppCompatImageView iconView;

  public final TextView titleView;

  public ImagePreviewActivity mActivity;

  /**
   * The overlay parameter is stored as overlayView; all views are kept as given, without null
   * checks.
   */
  public ActivityImagePreviewBinding(Object _bindingComponent, View _root, View overlay,
      ConstraintLayout contentLayout, SubsamplingScaleImageView scaleImageView,
      AppCompatImageView iconView, TextView titleView) {
    // No observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.overlayView = overlay;
    this.contentLayout = contentLayout;
    this.scaleImageView = scaleImageView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setActivity(ImagePreviewActivity activity);

    /** Returns the activity variable. */
    public ImagePreviewActivity getActivity() {
        return mActivity;
    }
}
