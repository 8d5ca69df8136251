/*
 * Binds the image preview screen. The constructor maps six slots from the inflated layout, and
 * executeBindings passes the activity to the icon and title as their click handler, plus handling
 * insets on a full rebind. setActivity sets bit 2 and invalidateAll sets bit 4, and the two bits
 * are tested with nested masks.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.view.pdf.image.ImagePreviewActivity;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.pelvivik.readpdf.R;

public class ActivityImagePreviewBindingImpl extends ActivityImagePreviewBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the scale image view is found by id, in slot 5; it is the one view here whose tag is
    // not cleared.
    sViewsWithIds.put(R.id.scale_image_view_0237, 5);
  }

  public ActivityImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActivityImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are 4 for the overlay, 1 for the content layout, 5 for the image, 2 for the icon
    // and 3 for the title, in the order the parent constructor expects.
    super(bindingComponent, root, (View) bindings[4], (ConstraintLayout) bindings[1], (SubsamplingScaleImageView) bindings[5], (AppCompatImageView) bindings[2], (TextView) bindings[3]);
    this.mDirtyFlags = -1L;
    this.overlayView.setTag(null);
    this.contentLayout.setTag(null);
    this.iconView.setTag(null);
    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public final void setActivity(ImagePreviewActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      this.mDirtyFlags |= 2L;
    }

    this.notifyPropertyChanged(24);
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    ImagePreviewActivity activity = this.mActivity;
    if ((dirtyFlags & 6L) != 0L) {
      // Example: flags of 2 pass the outer test (2 & 6) but fail this one (2 & 4 is 0), so only
      // the click handlers are rebound; flags of 4 run both steps.
      if ((dirtyFlags & 4L) != 0L) {
        RenderBindingComponent.setWindowInsetsAdjust(this.overlayView, true);
        RenderBindingComponent.setStatusBarOffset(this.contentLayout, false);
      }

      // This runs for either bit, so the handlers follow the latest mActivity.
      RenderBindingComponent.bindClickListener(this.iconView, activity);
      RenderBindingComponent.bindClickListener(this.titleView, activity);
    }

  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigning 4 drops any pending bit 2, which loses nothing because bit 4 also reaches the
      // click step.
      this.mDirtyFlags = 4L;
    }

    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (24 == variableId) {
            setActivity((ImagePreviewActivity) variable);
        } else {
            return false;
        }
        return true;
    }
}
