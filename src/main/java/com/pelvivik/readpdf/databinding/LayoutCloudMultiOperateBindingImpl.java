/*
 * Makes one BaseVmActivity the click handler of both the cancel and confirm texts. setActivity
 * stores the activity, sets bit 0x1 and requests a rebind. executeBindings copies and clears the
 * flags and, when the activity bit or the catch-all bit 0x2 is set, calls bindClickListener on
 * both views with the current activity, which may be null.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvivik.readpdf.base.BaseVmActivity;
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;

public class LayoutCloudMultiOperateBindingImpl extends LayoutCloudMultiOperateBinding {

  public LayoutCloudMultiOperateBindingImpl(Object bindingComponent, View root,
      AppCompatTextView cancelText, AppCompatTextView confirmText) {
    super(bindingComponent, root, cancelText, confirmText);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 lies inside mask 0x3, so a full invalidation rebinds both listeners even when no
        // activity was set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setActivity(BaseVmActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 24 is the activity's variable id, the same one setVariable accepts.
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseVmActivity activity = mActivity;
    // Both views always get the same handler in the same pass.
    if ((dirtyFlags & 0x3L) != 0) {
      RenderBindingComponent.bindClickListener(this.cancelText, activity);
      RenderBindingComponent.bindClickListener(this.confirmText, activity);
    }
  }
  // dirty flag
  public long mDirtyFlags;
  /* flag mapping
      flag 0 (0x1L): activity
      flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (24 == variableId) {
            setActivity((BaseVmActivity) variable);
        } else {
            return false;
        }
        return true;
    }
}
