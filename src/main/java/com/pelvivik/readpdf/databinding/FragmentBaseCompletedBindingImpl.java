/*
 * Binds the completion screen: the image view gets a click callback that calls goBack on the
 * current fragment, and the root gets a status-bar offset. Slot 3 is bound separately through
 * LayoutAdBinding.bind. The full-rebind bit 0x2 is the only one executeBindings tests.
 * setFragment's bit 0x1 is not tested, because the callback reads mFragment each time it fires.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.generated.callback.OnClickListener;
import com.pelvivik.readpdf.view.tool.base.BaseCompletedFragment;
import com.pelvivik.readpdf.view.tool.base.BaseToolFragment;

public class FragmentBaseCompletedBindingImpl extends FragmentBaseCompletedBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views fill slots 4 and 5; the list handle comes from slot 5.
        sViewsWithIds.put(R.id.container_058b, 4);
        sViewsWithIds.put(R.id.recycler_view_0466, 5);
    }

    public final ConstraintLayout mboundView0;
    public final OnClickListener mCallback5;

    public FragmentBaseCompletedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentBaseCompletedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatImageView) bindings[1]
                , (RecyclerView) bindings[5]
                , (FrameLayout) bindings[2]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // the ad placeholder is bound through its own view binding
        Object adView = bindings[3];
        if (adView != null) {
            LayoutAdBinding.bind((View) adView);
        }
        this.contentContainer.setTag(null);
        setRootTag(root);
        // This is the only callback, so onItemClick ignores sourceId and always goes back.
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets to only the full-rebind bit, discarding a pending 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setFragment(BaseCompletedFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId) {
        // localize variables for thread safety
        BaseToolFragment fragment = this.mFragment;
        if (fragment != null) {
            fragment.goBack();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listener and status-bar offset do not depend on any variable, so they are set only on a
        // full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            RenderBindingComponent.bindClickListener(this.imageView, mCallback5);
            RenderBindingComponent.setStatusBarOffset(this.mboundView0, false);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Id 24 matches the id that setFragment reports; any other id returns false.
        if (24 == variableId) {
            setFragment((BaseCompletedFragment) variable);
        } else {
            return false;
        }
        return true;
    }
}
