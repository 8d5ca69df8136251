/*
 * Binds a row layout that holds a single TextView. The constructor maps the root and nameText,
 * clears their binding tags and schedules a full refresh. The class declares no variables, so
 * setVariable rejects every id and only invalidateAll marks the binding dirty. executeBindings
 * then sets nameText to null text on that pass.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemFileBindingImpl extends ItemFileBinding {

    /**
     * Starts with every bit set, so the first executeBindings() pass applies all views.
     */
    public long mDirtyFlags = -1L;

    public final TextView nameText;

    public ItemFileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from the layout's binding tags: slot 0 is the root
        // ConstraintLayout and slot 1 is the name TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(root, 0, bindingComponent);
        ((ConstraintLayout) views[0]).setTag(null);
        this.nameText = (TextView) views[1];
        this.nameText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the refresh bit and replaces the initial -1, so the constructor's call
            // leads to exactly one pass. The mask 3 in executeBindings covers this bit.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int index) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlagsInternal;
        synchronized (this) {
            // The flags are copied and zeroed together under the lock, so a rebind requested
            // during the pass sets new bits instead of being cleared after it.
            mDirtyFlagsInternal = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // When no bit is set, the pass changes no view.
        if ((mDirtyFlagsInternal & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, (CharSequence)null);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }
}
