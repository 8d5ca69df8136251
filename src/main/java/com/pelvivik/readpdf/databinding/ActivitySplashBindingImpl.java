/*
 * Binds the splash screen layout, which has no variables. The static table maps seven view ids to
 * binding slots, and the constructor casts those slots into typed views and then marks the binding
 * dirty. Each pass in executeBindings() takes and clears mDirtyFlags under the lock. On a full
 * refresh it hands the root and inner containers to the inset helpers.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.widget.other.SplashView;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    /**
     * Maps view ids to slots 2 through 8 of the array that mapBindings() fills; slots 0 and 1 are
     * the two tagged containers kept as mboundView0 and mboundView1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_frame_0380, 2);
        sViewsWithIds.put(R.id.id_037f, 3);
        sViewsWithIds.put(R.id.id_009d, 4);
        sViewsWithIds.put(R.id.id_009e, 5);
        sViewsWithIds.put(R.id.splash_view_037b, 6);
        sViewsWithIds.put(R.id.status_text_05b6, 7);
        sViewsWithIds.put(R.id.progress_indicator_04d4, 8);
    }
    // views
    public final ConstraintLayout mboundView0;
    public final LinearLayout mboundView1;

    public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 9 entries, one per slot from 0 to 8, so the highest index in sViewsWithIds
        // must stay below 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (SplashView) bindings[6]
            , (FrameLayout) bindings[2]
            , (CircularProgressIndicator) bindings[8]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so this call replaces the all-ones start value
        // with 0x1, and hasPendingBindings() reports true until the first pass.
        invalidateAll();
    }

    /**
     * Replaces every bit with 0x1 instead of or-ing, so earlier pending bits are dropped, then
     * calls requestRebind().
     */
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
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll() or the all-ones start value, never from a setter, so the
        // inset helpers run only on a full refresh.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each helper gets one container and a fixed flag: false for the root ConstraintLayout
            // and true for the inner LinearLayout. No setter or variable can change either
            // argument.
            RenderBindingComponent.setStatusBarOffset(this.mboundView0, false);
            RenderBindingComponent.setWindowInsetsAdjust(this.mboundView1, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout has no variables, so every id is rejected with false.
        return false;
    }
}
