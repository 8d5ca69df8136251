/*
 * Binds the language screen. The constructor pulls seven slots from the layout and binds an
 * optional included ad layout. executeBindings connects the confirm button to the activity and
 * applies insets on a full rebind. Here setActivity sets bit 1 and invalidateAll sets bit 2.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.view.language.LanguageActivity;
import com.pelvivik.readpdf.widget.other.LanguageView;

public class ActivityLanguageBindingImpl extends ActivityLanguageBinding {
  public static final SparseIntArray sViewsWithIds;

  public final ConstraintLayout rootLayout;

  public final ConstraintLayout contentLayout;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 5 and 6 are filled by view id and the rest by binding tag.
    sViewsWithIds.put(R.id.container_058b, 5);
    sViewsWithIds.put(R.id.language_view_0352, 6);
  }

  public ActivityLanguageBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityLanguageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 is the frame, slot 1 the confirm button and slot 6 the language view, matching the
    // parent's parameter order.
    super(root, (FrameLayout) bindings[3], (AppCompatButton) bindings[1], (LanguageView) bindings[6], bindingComponent);
    this.mDirtyFlags = -1L;
    ConstraintLayout titleLayout = (ConstraintLayout) bindings[5];
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[2];
    this.contentLayout.setTag(null);
    // Slot 4 may be null, so the included ad layout is bound only when it is present.
    Object nativeAdLayout = bindings[4];
    if (nativeAdLayout != null) {
      LayoutAdBinding.bind((View) nativeAdLayout);
    }
    this.frameLayout.setTag(null);
    this.confirmButton.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public final void setActivity(LanguageActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      this.mDirtyFlags |= 1L;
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

    LanguageActivity activity = this.mActivity;
    // Example: after setActivity alone the flags are 1; 1 & 3 is nonzero, so the confirm handler
    // is rebound, and 1 & 2 is 0, so insets are skipped. After invalidateAll, flags of 2 run both
    // steps.
    if ((dirtyFlags & 3L) != 0L) {
      if ((dirtyFlags & 2L) != 0L) {
        RenderBindingComponent.setStatusBarOffset(this.rootLayout, false);
        RenderBindingComponent.setWindowInsetsAdjust(this.contentLayout, false);
      }

      // This sits outside the inner test, so the handler follows each new activity.
      RenderBindingComponent.bindClickListener(this.confirmButton, activity);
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
      // Any pending bit 1 is overwritten, which loses nothing because bit 2 also reaches the
      // confirm step.
      this.mDirtyFlags = 2L;
    }

    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Id 24 is the same id that setActivity reports through notifyPropertyChanged.
        if (24 == variableId) {
            setActivity((LanguageActivity) variable);
        } else {
            return false;
        }
        return true;
    }
}
