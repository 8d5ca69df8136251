/*
 * Binding lifecycle for a layout with no views, variables or expressions: invalidateAll sets one
 * bit and requests a rebind, executeBindings clears it, and every field change and variable is
 * refused.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

public class LayoutNoFilesBindingImpl extends LayoutNoFilesBinding {

  /**
   * No view lookup happens and nothing is marked dirty, so hasPendingBindings is false until
   * invalidateAll runs.
   */
  public LayoutNoFilesBindingImpl(View root, int localFieldCount, Object bindingComponent) {
    super(root, localFieldCount, bindingComponent);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }
}
