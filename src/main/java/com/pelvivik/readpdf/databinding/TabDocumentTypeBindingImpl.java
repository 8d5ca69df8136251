/*
 * Binds a tab layout with no variables. invalidateAll sets the single dirty bit, executeBindings
 * clears it without touching the title, and setVariable and onFieldChange report nothing handled.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.pelvivik.readpdf.R;

public class TabDocumentTypeBindingImpl extends TabDocumentTypeBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_text, 1);
    }

    public TabDocumentTypeBindingImpl(Object bindingComponent, View root, TextView titleText) {
        // The title view arrives from the caller and no dirty bit is set here, so
        // hasPendingBindings stays false until invalidateAll.
        super(bindingComponent, root, titleText);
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
        // Returns false in every case, since this layout has no LiveData slots.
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
