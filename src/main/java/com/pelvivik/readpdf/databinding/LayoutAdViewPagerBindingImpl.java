/*
 * Binding lifecycle for a layout with nothing to bind: invalidateAll sets one bit and schedules a
 * rebind, executeBindings clears it, and no field change or variable is handled.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.pelvivik.readpdf.R;

public class LayoutAdViewPagerBindingImpl extends LayoutAdViewPagerBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.id_005c, 1);
    sViewsWithIds.put(R.id.id_0058, 2);
  }

  /**
   * The constructor does not mark the binding dirty, so mDirtyFlags stays zero until invalidateAll
   * runs.
   */
  public LayoutAdViewPagerBindingImpl(View root, int localFieldCount, Object bindingComponent) {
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
        // Every variable id is refused, since the layout declares none.
        return false;
    }
}
