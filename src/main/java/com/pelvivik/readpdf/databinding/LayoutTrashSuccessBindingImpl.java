/*
 * Binds a layout with no variables. The constructor clears the root frame's tag and marks the one
 * dirty bit, and executeBindings only clears the flags because no view takes a value.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.pelvivik.readpdf.R;

public class LayoutTrashSuccessBindingImpl extends LayoutTrashSuccessBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with id success_title is found by id into slot 1, next to the root at slot 0;
        // no field in this class keeps it.
        sViewsWithIds.put(R.id.success_title, 1);
    }
    // views
    public final FrameLayout mboundView0;

    public LayoutTrashSuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the tagged root and the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private LayoutTrashSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Clearing the flags is the whole pass, and it makes hasPendingBindings report false
            // afterwards.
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
        return false;
    }
}
