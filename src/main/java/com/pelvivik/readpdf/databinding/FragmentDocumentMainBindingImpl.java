/*
 * Controls the visibility of a single button. invalidateAll sets the full-bind bit 0x8, and
 * onFieldChange sets bit 0x1 for slot 0. When either falls under mask 0xb, executeBindings clears
 * slot 0's LiveData registration, computes visibility from an unboxed null Boolean and passes it
 * to setVisible.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;

public class FragmentDocumentMainBindingImpl extends FragmentDocumentMainBinding  {

    public FragmentDocumentMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the button at 1. Both are bound, so no id map is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private FragmentDocumentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[1]
            );
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared under the lock so a change during the bind schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean buttonVisible = false;

        // Mask 0xb is bits 0x1, 0x2 and 0x8, covering a slot 0 change and the full bind.
        if ((dirtyFlags & 0xbL) != 0) {
            // no LiveData is bound here, so the flag always ends up true
            updateLiveDataRegistration(0, null);
            // safeUnbox maps a null Boolean to false instead of throwing; the negation then turns
            // it into true.
            buttonVisible = !ViewDataBinding.safeUnbox((Boolean) null);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            RenderBindingComponent.setVisible(this.button, buttonVisible);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Every variable id is rejected; this binding has no variables.
        return false;
    }
}
