/*
 * Concrete binding for that layout: the constructor resolves the views and marks a pending bind.
 * Since nothing is bound, executeBindings only clears the dirty bits.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.R;

public class FragmentUselessFilesFoundBindingImpl extends FragmentUselessFilesFoundBinding  {

    /**
     * Maps the two views found by ID to slots 1 and 2 of the 3-slot array mapBindings builds; slot
     * 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bg_scroll_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public FragmentUselessFilesFoundBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentUselessFilesFoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[2]
        );
        ImageView backgroundImage = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Setting 0x1 makes hasPendingBindings report true until the first executeBindings runs.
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
        // No LiveData or observables are registered, so every field change is ignored.
        return false;
    }


    @Override
    public final void executeBindings() {
        // Clearing the bits is the whole bind, and it ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }
}
