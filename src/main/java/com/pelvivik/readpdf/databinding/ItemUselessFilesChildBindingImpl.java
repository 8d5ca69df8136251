/*
 * Maps the child row's views into fields and runs the binding lifecycle for a layout with no
 * variables. The constructor collects the views by id, hands them to the superclass and marks the
 * binding dirty. executeBindings only clears the flag, because no expression writes to any view.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.pelvivik.readpdf.R;

public class ItemUselessFilesChildBindingImpl extends ItemUselessFilesChildBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to a slot in the bindings array. Slot 0 is the root ConstraintLayout, so
    // mapBindings builds 5 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon_image_022b, 1);
    sViewsWithIds.put(R.id.size_text_0528, 2);
    sViewsWithIds.put(R.id.date_text_0484, 3);
    sViewsWithIds.put(R.id.name_text_0170, 4);
  }

  public ItemUselessFilesChildBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ItemUselessFilesChildBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot order differs from argument order: name is slot 4, icon 1, date 3 and size 2.
    super(bindingComponent, root
      , (TextView) bindings[4]
      , (ImageView) bindings[1]
      , (TextView) bindings[3]
      , (TextView) bindings[2]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The single bit 0x1 makes hasPendingBindings report true until the next executeBindings
        // clears it.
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
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }
}
