/*
 * Fills two text views with one number, read from the function_limit entry of the pref_default
 * config with 2 as the fallback. The layout has no variables or observed fields, so a pass does
 * work only after invalidateAll, which the constructor calls.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pelvivik.readpdf.bindingcomponent.TextBindingComponent;
import com.sv.base_params.utils.ConfigHelper;

public class LayoutPremiumPrivilegeBindingImpl extends LayoutPremiumPrivilegeBinding {

    // views
    public final TextView mboundView1;
    public final TextView mboundView2;

    public LayoutPremiumPrivilegeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three binding slots: the root layout at 0 and the two text views at 1 and 2, so no id
        // table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private LayoutPremiumPrivilegeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has nothing to handle.
        super(root, 0, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, the only bit, so the first pass writes both texts.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ConfigHelperDefaultOptIntFUNCTIONLIMIT2 = 0;

        // The config is read only while bit 0x1 is set, and nothing here observes it. The texts
        // therefore keep the old number until invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0L) {
                    // read ConfigHelper.getConfig("pref_default").optInt("function_limit", 2)
                    ConfigHelperDefaultOptIntFUNCTIONLIMIT2 = ConfigHelper.getConfig("pref_default").optInt("function_limit", 2);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Both views receive the same integer from a single config read.
            TextBindingComponent.setTextWithUnit(this.mboundView1, ConfigHelperDefaultOptIntFUNCTIONLIMIT2);
            TextBindingComponent.setTextWithUnit(this.mboundView2, ConfigHelperDefaultOptIntFUNCTIONLIMIT2);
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
