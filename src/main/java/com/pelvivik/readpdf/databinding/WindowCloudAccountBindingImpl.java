/*
 * Concrete data binding for a layout with two text views. It binds no variables, so the only state
 * is a dirty flag: invalidateAll() sets it and asks for a rebind, executeBindings() clears it, and
 * hasPendingBindings() reports it.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.pelvivik.readpdf.R;

public class WindowCloudAccountBindingImpl extends WindowCloudAccountBinding {

    /**
     * Filled once in the static block, which maps each of two view ids to a slot index, 1 or 2.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title_text_05c4, 1);
        VIEW_IDS.put(R.id.subtitle_text_05c3, 2);
    }

    /**
     * Nonzero means a rebind is pending; only 0 and 1 are ever written to it here.
     */
    public long mDirtyFlags;

    public WindowCloudAccountBindingImpl(Object root, View rootView, TextView titleTextView1, TextView textView1) {
        super(root, rootView, titleTextView1, textView1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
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
            // Marks the binding dirty under the same lock that executeBindings() and hasPendingBindings() use.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int j) {

        return false;
    }

    /**
     * Accepts no variable: every id returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }
}
