/*
 * Binds a layout with no variables or observed fields. invalidateAll sets the single dirty bit and
 * executeBindings only clears it, so hasPendingBindings turns false after one pass.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pelvivik.readpdf.R;

public class LayoutVerticalSeekbarBindingImpl extends LayoutVerticalSeekbarBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.seek_bar, 1);
    }

    public LayoutVerticalSeekbarBindingImpl(View root, int localFieldCount, Object bindingComponent) {
        // The local field count comes from the caller and no dirty bit is set here, so
        // hasPendingBindings reports false until invalidateAll runs.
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
