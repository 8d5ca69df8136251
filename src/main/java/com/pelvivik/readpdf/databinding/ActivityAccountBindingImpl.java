/*
 * Binds the account screen. The constructor pulls views out of the inflated layout by slot index,
 * and executeBindings passes the activity to click handlers and applies insets through
 * RenderBindingComponent. mDirtyFlags records what changed: setActivity sets bit 2 and
 * invalidateAll sets bit 4. executeBindings takes a copy of the flags and clears them under the
 * lock before choosing which steps to run.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.view.cloud.CloudAccountActivity;

public class ActivityAccountBindingImpl extends ActivityAccountBinding {
  /**
   * Maps layout view ids to slots in the bindings array for views found by id rather than by
   * binding tag; slots 4 to 7 are filled this way.
   */
  public static final SparseIntArray sViewsWithIds;

  public final ConstraintLayout rootLayout;

  public final ConstraintLayout contentLayout;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_layout_0140, 4);
    sViewsWithIds.put(R.id.title_layout_divider_0331, 5);
    sViewsWithIds.put(R.id.title_view_05cd, 6);
    sViewsWithIds.put(R.id.recycler_view_04fc, 7);
  }

  public ActivityAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks the library for an 8-slot array of the root's views, using sViewsWithIds for the slots
    // found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ActivityAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is the button, slot 1 the image view and slot 7 the recycler view, in the order the
    // parent constructor expects.
    super(bindingComponent, root, (AppCompatButton) bindings[2], (AppCompatImageView) bindings[1], (RecyclerView) bindings[7]);
    this.mDirtyFlags = -1L;
    ConstraintLayout titleLayout = (ConstraintLayout) bindings[4];
    ImageView titleLayoutDivider = (ImageView) bindings[5];
    TextView titleView = (TextView) bindings[6];
    // Clearing the tags removes the markers that mapBindings used to find these views.
    this.button.setTag(null);
    this.imageView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[3];
    this.contentLayout.setTag(null);
    this.setRootTag(root);
    // Schedules the first full rebind, so executeBindings runs both of its steps even if
    // setActivity is never called.
    this.invalidateAll();
  }

  @Override
  public final void setActivity(CloudAccountActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      this.mDirtyFlags |= 2L;
    }

    // 24 is the same variable id that setVariable routes to this setter.
    this.notifyPropertyChanged(24);
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      // The flags are copied and reset under the lock, so a setActivity that arrives during
      // binding sets a fresh bit and triggers another pass.
      this.mDirtyFlags = 0L;
    }

    CloudAccountActivity activity = this.mActivity;
    // Activity changed or full rebind: attach click handlers
    if ((dirtyFlags & 6L) != 0L) {
      RenderBindingComponent.bindClickListener(this.button, activity);
      RenderBindingComponent.bindClickListener(this.imageView, activity);
    }

    // Full rebind only: apply insets
    if ((dirtyFlags & 4L) != 0L) {
      RenderBindingComponent.setStatusBarOffset(this.rootLayout, false);
      RenderBindingComponent.setWindowInsetsAdjust(this.contentLayout, true);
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
      // This assigns rather than ORs; bit 4 alone is enough because both masks in executeBindings
      // include it.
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
        // Any other id returns false, telling the caller that this binding has no such variable.
        if (24 == variableId) {
            setActivity((CloudAccountActivity) variable);
        } else {
            return false;
        }
        return true;
    }
}
