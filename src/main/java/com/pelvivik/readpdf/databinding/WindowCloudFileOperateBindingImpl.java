/*
 * Concrete binding for the five-view file operation layout. It has no variables to bind, so
 * executeBindings() only resets the dirty flag, invalidateAll() sets it and requests a rebind, and
 * hasPendingBindings() reports it, each under the object's own lock.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.pelvivik.readpdf.R;

public class WindowCloudFileOperateBindingImpl extends WindowCloudFileOperateBinding {

    /**
     * Filled once at class load, this gives each of five view ids a slot index from 1 to 5, with
     * the title text at 3.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.fourth_view_05be, 1);
        VIEW_IDS.put(R.id.third_view_05b1, 2);
        VIEW_IDS.put(R.id.title_text_05c4, 3);
        VIEW_IDS.put(R.id.second_view_05af, 4);
        VIEW_IDS.put(R.id.first_view_05ad, 5);
    }

    /**
     * Pending-rebind marker, set to 1 by invalidateAll() and cleared to 0 by executeBindings().
     */
    public long mDirtyFlags;

    public WindowCloudFileOperateBindingImpl(Object root, View rootView, TextView first, TextView second, TextView third, TextView fourth, TextView fifth) {
        super(root, rootView, first, second, third, fourth, fifth);
    }

    /**
     * No values need copying into the views, so running the bindings only clears the pending
     * state.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        // The flag is read under the lock so that a write from invalidateAll() on another thread is seen.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Runs after the lock is released, when the flag is already set.
        requestRebind();
    }

    /**
     * No observed fields exist, so a change notification never triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int i, Object o, int j) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }
}
