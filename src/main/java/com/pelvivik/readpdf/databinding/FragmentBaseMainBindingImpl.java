/*
 * Wraps an included document layout and a cloud view, and binds nothing of its own. Its work is
 * passing invalidation, the lifecycle owner, pending checks and execution through to the included
 * binding. The dirty word records a change in the included binding (bit 1) or a full rebind (value
 * 8). executeBindings clears it without testing any bit.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.pelvivik.readpdf.R;

public class FragmentBaseMainBindingImpl extends FragmentBaseMainBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        // The root at index 0 includes layout_document, whose binding goes into slot 1.
        includedLayouts.setIncludes(0, new String[]{"layout_document"}, new int[]{1}, new int[]{R.layout.layout_document});
        sViewsWithIds.put(com.pelvivik.readpdf.R.id.cloudLayout, 2);
    }

    public FragmentBaseMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the included document binding, and the cloud view from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }

    private FragmentBaseMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LayoutDocumentBinding) bindings[1], (View) bindings[2]);
        // mark the included layout as contained in this binding
        ViewDataBinding containedBinding = this.documentLayout;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its live data observers follow this
        // fragment's lifecycle.
        documentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, since executeBindings runs it.
        if (this.documentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 marks a full rebind; no code here tests that value, so it only makes
            // hasPendingBindings true.
            this.dirtyFlags = 8;
        }
        this.documentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included document binding, is tracked; any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // All the binding work happens in the included document layout.
        executeBindingsOn(this.documentLayout);
    }
    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 8.
     */
    public long dirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): documentLayout
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id, since no variables are declared here.
        return false;
    }
}
