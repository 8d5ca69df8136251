/*
 * Concrete binding for the adContainer layout: it resolves the root, the container and an optional
 * included view. Nothing is bound, so executeBindings only clears the dirty bits.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemAdBindingImpl extends ItemAdBinding  {

    public ItemAdBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With no ID map, slots are filled only from layout tags: 0 is the root, 1 the container,
        // and 2 a view handed to LayoutAdBinding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (FrameLayout) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        Object adLayout = bindings[2];
        // Slot 2 may be null, in which case LayoutAdBinding.bind is not called.
        if (adLayout != null) {
            LayoutAdBinding.bind((View) adLayout);
        }
        this.adContainer.setTag(null);
        setRootTag(root);
        // Sets 0x1 so hasPendingBindings stays true until executeBindings clears it.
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
            mDirtyFlags = 0L;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }
}
