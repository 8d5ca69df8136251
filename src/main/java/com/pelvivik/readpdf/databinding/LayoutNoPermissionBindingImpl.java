/*
 * Makes the FileListFragment the click handler of the grant button. setFragment stores the
 * fragment, sets bit 0x2 and requests a rebind. executeBindings copies and clears the flags and
 * calls bindClickListener when bit 0x2 or the catch-all 0x4 is set; mask 0x6 leaves bit 0x1 out.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.view.main.FileListFragment;

public class LayoutNoPermissionBindingImpl extends LayoutNoPermissionBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Views with ids but no expressions, keyed to slots 2 and 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.id_0239, 2);
    sViewsWithIds.put(R.id.title_view_0179, 3);
  }

  public LayoutNoPermissionBindingImpl(Object bindingComponent, View root, AppCompatButton grantButton) {
    super(bindingComponent, root, grantButton);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside mask 0x6, so a full invalidation rebinds the click listener even when no
        // fragment was set.
        mDirtyFlags = 0x4L;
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
  public final void setFragment(FileListFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // 24 is the fragment's variable id, the same one setVariable accepts.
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
    FileListFragment fragment = mFragment;
    if ((dirtyFlags & 0x6L) != 0) {
      // The fragment may be null here when none was set.
      RenderBindingComponent.bindClickListener(this.grantButton, fragment);
    }
  }
  // dirty flag
  public long mDirtyFlags;
  /* flag mapping
      flag 0 (0x1L): null
      flag 1 (0x2L): fragment
      flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (24 == variableId) {
            setFragment((FileListFragment) variable);
        } else {
            return false;
        }
        return true;
    }
}
