/*
 * Binds the main tool screen to its fragment and to the app-wide VIP flag through Android data
 * binding. setFragment and VIP LiveData changes OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings snapshots and clears those bits. It rebinds click listeners when the fragment
 * changed and updates two icons' visibility when the VIP value changed. Construction maps the
 * layout into a 23-slot array and starts with a full invalidation.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.utils.VipHelper;
import com.pelvivik.readpdf.view.main.MainToolFragment;

public class FragmentToolMainBindingImpl extends FragmentToolMainBinding  {

    /**
     * Views found only by id land in slots 14 to 22. Slots 0 to 13 come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container_058b, 14);
        sViewsWithIds.put(R.id.id_04a1, 15);
        sViewsWithIds.put(R.id.id_013f, 16);
        sViewsWithIds.put(R.id.id_04cf, 17);
        sViewsWithIds.put(R.id.id_0372, 18);
        sViewsWithIds.put(R.id.id_021e, 19);
        sViewsWithIds.put(R.id.id_0222, 20);
        sViewsWithIds.put(R.id.rate_icon_021d, 21);
        sViewsWithIds.put(R.id.id_0225, 22);
    }
    // Dirty bits: 0x1 vip state, 0x2 fragment, 0x4 everything
    public long mDirtyFlags = -1L;
    /**
     * Image with no public field whose visibility always matches iconView's.
     */
    public final ImageView mboundView8;

    public FragmentToolMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private FragmentToolMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must follow the base constructor's parameters. For example, layoutSpace
        // is slot 2 and toolLayout is slot 4.
        super(bindingComponent, root
            , (LinearLayout) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (FrameLayout) bindings[9]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[10]
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[12]
            , (LinearLayout) bindings[4]
            );
        this.layoutSpace.setTag(null);
        this.iconView.setTag(null);
        this.layoutFooter.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        // Slot 13 is an included layout bound through LayoutAdBinding.bind, and the result is
        // discarded. Nothing happens when it is absent.
        Object adLayout = bindings[13];
        if (adLayout != null) {
            LayoutAdBinding.bind((View) adLayout);
        }
        this.storageUsage.setTag(null);
        this.adContainer.setTag(null);
        this.layoutTask.setTag(null);
        this.layoutEmail.setTag(null);
        this.layoutCalendar.setTag(null);
        this.parentLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.toolLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks that executeBindings tests (0x5 and 0x6), so this one bit
                // refreshes everything.
                mDirtyFlags = 0x4L;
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
    public final void setFragment(MainToolFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 24 is the same id that setVariable maps back to this setter.
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the VIP LiveData, is observed, and only fieldId 0 marks it dirty. Any other
        // id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the bits under the lock, so changes made during the pass schedule a
        // new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainToolFragment fragment = mFragment;
        boolean notVip = false;
        // 0x5 selects the VIP change or a full refresh, and 0x6 below selects the fragment change
        // or a full refresh. For dirtyFlags 0x1 only the visibility updates, for 0x2 only the
        // listeners do, and for 0x4 both do.
        long vipFlags = dirtyFlags & 0x5L;
        if (vipFlags != 0) {
            MutableLiveData vipState = VipHelper.vipLiveData;
            // Re-registering slot 0 keeps updates flowing to onFieldChange. A null LiveData or
            // null value unboxes to false, which makes notVip true.
            updateLiveDataRegistration(0, vipState);
            notVip = !ViewDataBinding.safeUnbox(vipState != null ? (Boolean) vipState.getValue() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All ten clickable views get the current fragment, which may be null before
            // setFragment runs.
            RenderBindingComponent.bindClickListener(this.layoutSpace, fragment);
            RenderBindingComponent.bindClickListener(this.iconView, fragment);
            RenderBindingComponent.bindClickListener(this.layoutFooter, fragment);
            RenderBindingComponent.bindClickListener(this.storageUsage, fragment);
            RenderBindingComponent.bindClickListener(this.layoutTask, fragment);
            RenderBindingComponent.bindClickListener(this.layoutEmail, fragment);
            RenderBindingComponent.bindClickListener(this.layoutCalendar, fragment);
            RenderBindingComponent.bindClickListener(this.parentLayout, fragment);
            RenderBindingComponent.bindClickListener(this.bottomLayout, fragment);
            RenderBindingComponent.bindClickListener(this.toolLayout, fragment);
        }
        if (vipFlags != 0) {
            RenderBindingComponent.setVisible(this.iconView, notVip);
            RenderBindingComponent.setVisible(this.mboundView8, notVip);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only id 24 is accepted. Every other id returns false.
        if (24 == variableId) {
            setFragment((MainToolFragment) variable);
        } else {
            return false;
        }
        return true;
    }
}
