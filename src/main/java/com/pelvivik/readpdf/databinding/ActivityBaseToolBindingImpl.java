/*
 * Binds a layout that holds two frames and an optional included ad view. With no variables, its
 * only job is to apply window insets to the root on a full rebind, which bit 1 of mDirtyFlags
 * signals.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;

public class ActivityBaseToolBindingImpl extends ActivityBaseToolBinding {
  public static final SparseIntArray sViewsWithIds;

  public final ConstraintLayout rootLayout;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the secondary frame is found by id; it fills slot 3 of the four-slot array.
    sViewsWithIds.put(R.id.secondary_frame_01cb, 3);
  }

  public ActivityBaseToolBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityBaseToolBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (FrameLayout) bindings[1], (FrameLayout) bindings[3]);
    this.mDirtyFlags = -1L;
    this.primaryFrame.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Slot 2 may be null, so the included layout is bound only when its view exists.
    Object ad = bindings[2];
    if (ad != null) {
      LayoutAdBinding.bind((View) ad);
    }
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }

    // Only invalidateAll sets bit 1, so the insets step runs once per full invalidation.
    if ((dirtyFlags & 1L) != 0L) {
      RenderBindingComponent.setWindowInsetsAdjust(this.rootLayout, false);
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
      this.mDirtyFlags = 1L;
    }

    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id because this layout declares no variables.
        return false;
    }
}
