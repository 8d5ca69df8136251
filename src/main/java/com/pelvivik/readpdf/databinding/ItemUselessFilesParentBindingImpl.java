package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binds nothing. Its constructor takes the views ready-made and does not read the ID table.
 */
public class ItemUselessFilesParentBindingImpl extends ItemUselessFilesParentBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362347, 1);
    sViewsWithIds.put(2131362948, 2);
    sViewsWithIds.put(2131362612, 3);
    sViewsWithIds.put(2131363112, 4);
    sViewsWithIds.put(2131362270, 5);
  }

  public ItemUselessFilesParentBindingImpl(Object bindingComponent, View root, TextView titleText,
      ImageView arrowImage, ImageView checkImage, TextView countText, TextView sizeText) {
    // Calls neither setRootTag nor invalidateAll, and mDirtyFlags has no initializer.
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
