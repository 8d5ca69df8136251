/*
 * Wires the useless-file screen's back icon and clean button through Android data binding. The
 * back icon gets a generated OnClickListener once, on a full pass. That callback calls
 * onItemClick, which reads mFragment at click time and calls goBack. The clean button is rebound
 * to the fragment whenever it changes. No LiveData is observed, so the only dirty bits come from
 * setFragment and invalidateAll.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.generated.callback.OnClickListener;
import com.pelvivik.readpdf.view.tool.base.BaseToolFragment;
import com.pelvivik.readpdf.view.tool.uselessfile.UselessFileFragment;

public class FragmentUselessFileBindingImpl extends FragmentUselessFileBinding implements OnClickListener.Listener {

    /**
     * Views found only by id fill slots 3 to 8 of the 9-slot array. Slots 0 to 2 come from binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container_058b, 3);
        sViewsWithIds.put(R.id.promotion_0062, 4);
        sViewsWithIds.put(R.id.id_0058, 5);
        sViewsWithIds.put(R.id.id_005c, 6);
        sViewsWithIds.put(R.id.useless_recycler_05d9, 7);
        sViewsWithIds.put(R.id.ad_container_01d1, 8);
    }
    // Dirty bits: 0x1 fragment, 0x2 everything
    public long mDirtyFlags = -1L;
    /**
     * Root layout, which gets its status bar offset only on the full pass.
     */
    public final ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1. It routes back-icon clicks to onItemClick.
     */
    public final OnClickListener mCallback1;

    public FragmentUselessFileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentUselessFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the base constructor. promotion, adContainer and uselessRecycler
        // come from id-mapped slots, so they are not re-tagged below.
        super(bindingComponent, root
            , (LinearLayout) bindings[4]
            , (FrameLayout) bindings[8]
            , (AppCompatImageView) bindings[1]
            , (AppCompatButton) bindings[2]
            , (RecyclerView) bindings[7]
            );
        this.back.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.cleanButton.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first pass can attach it to the back icon.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final void setFragment(UselessFileFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UselessFileFragment fragment = mFragment;
        long fragmentFlags = dirtyFlags & 0x3L;

        // Only a full pass (0x2) binds the back icon and sets the status bar offset. setFragment's
        // 0x1 alone skips both, since the callback looks up the fragment when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            RenderBindingComponent.bindClickListener(this.back, mCallback1);
            RenderBindingComponent.setStatusBarOffset(this.mboundView0, false);
        }
        // The mask 0x3 covers a fragment change or a full pass, so the clean button is always
        // bound to the current fragment, which may be null.
        if (fragmentFlags != 0) {
            RenderBindingComponent.bindClickListener(this.cleanButton, fragment);
        }
    }

    @Override
    public final void onItemClick(int sourceId) {
        // Ignores sourceId, since only one callback exists. With no fragment set, a click does
        // nothing.
        BaseToolFragment fragment = mFragment;
        if (fragment != null) {
            fragment.goBack();
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (24 == variableId) {
            setFragment((UselessFileFragment) variable);
        } else {
            return false;
        }
        return true;
    }
}
