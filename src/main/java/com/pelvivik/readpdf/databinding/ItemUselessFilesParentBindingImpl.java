/*
 * Runs the binding lifecycle for the group header row, which has no variables or expressions.
 * Unlike the child row, its constructor receives the views ready-made instead of mapping them by
 * id, and it does not call invalidateAll. mDirtyFlags therefore starts at zero, and
 * hasPendingBindings stays false until invalidateAll runs.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.pelvivik.readpdf.R;

public class ItemUselessFilesParentBindingImpl extends ItemUselessFilesParentBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon_image_022b, 1);
    sViewsWithIds.put(R.id.date_text_0484, 2);
    sViewsWithIds.put(R.id.check_image_0334, 3);
    sViewsWithIds.put(R.id.size_text_0528, 4);
    sViewsWithIds.put(R.id.grant_permission_01de, 5);
  }

  public ItemUselessFilesParentBindingImpl(Object bindingComponent, View root, TextView titleText,
      ImageView arrowImage, ImageView checkImage, TextView countText, TextView sizeText) {
    super(bindingComponent, root, titleText, arrowImage, checkImage, countText, sizeText);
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
    // Nothing is registered, so a field change never needs a rebind.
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
        // No variables exist here; every id is refused.
        return false;
    }
}
