/*
 * Connects the main tool screen's views to the fragment, the view model's storage usage and the
 * app-wide VIP flag through Android data binding. Setters and LiveData callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears the bits and
 * refreshes only the groups those bits touch. Click listeners follow the fragment, icon visibility
 * follows the VIP flag, and the percentage text and progress follow storage usage. Construction
 * maps the inflated layout into a 33-slot array, copies views into fields and starts with a full
 * invalidation.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.PurchaseCallback;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.utils.PackageUtilsKt;
import com.pelvivik.readpdf.utils.VipHelper;
import com.pelvivik.readpdf.view.main.ReMainToolFragment;
import com.pelvivik.readpdf.viewmodel.MainViewModel;

import kotlin.Pair;

public class FragmentReToolMainBindingImpl extends FragmentReToolMainBinding  {

    /**
     * Maps layout ids that carry no binding tag to slots 19 to 32 of the bindings array. The lower
     * slots come from binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container_058b, 19);
        sViewsWithIds.put(R.id.id_05da, 20);
        sViewsWithIds.put(R.id.id_0558, 21);
        sViewsWithIds.put(R.id.usage_text_0557, 22);
        sViewsWithIds.put(R.id.barrier_00c5, 23);
        sViewsWithIds.put(R.id.id_04cf, 24);
        sViewsWithIds.put(R.id.id_0322, 25);
        sViewsWithIds.put(R.id.tool_title_059b, 26);
        sViewsWithIds.put(R.id.id_0324, 27);
        sViewsWithIds.put(R.id.subtitle_text_05a0, 28);
        sViewsWithIds.put(R.id.id_0372, 29);
        sViewsWithIds.put(R.id.id_021e, 30);
        sViewsWithIds.put(R.id.id_0222, 31);
        sViewsWithIds.put(R.id.id_0225, 32);
    }
    // Dirty bits: 0x1 vip state, 0x2 storage usage, 0x4 view model, 0x8 fragment, 0x10 everything
    public long mDirtyFlags = -1L;
    /**
     * Image with no public field. Its visibility follows the VIP flag together with iconView.
     */
    public final ImageView mboundView13;

    public FragmentReToolMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count of 33 covers the tagged slots 0 to 18 plus the 14 id-mapped slots 19 to
        // 32.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }
    private FragmentReToolMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor. usageText, toolTitle and
        // subtitleText come from the id-mapped slots 22, 26 and 28, which is why they get no
        // setTag(null) below.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (FrameLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[9]
            , (FrameLayout) bindings[15]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[16]
            , (LinearLayout) bindings[8]
            , (ConstraintLayout) bindings[17]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[3]
            , (CircularProgressIndicator) bindings[2]
            , (TextView) bindings[22]
            , (TextView) bindings[26]
            , (TextView) bindings[28]
            , (LinearLayout) bindings[14]
            );
        // Clears the binding tag through which mapBindings found each tagged view.
        this.layoutDocuments.setTag(null);
        this.layoutPdfTool.setTag(null);
        this.storageUsage.setTag(null);
        this.layoutScan.setTag(null);
        this.iconView.setTag(null);
        this.layoutSplit.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        // Slot 18 is an included layout. It gets its own binding through LayoutAdBinding.bind,
        // whose result is not kept, and it is skipped when absent.
        Object adLayout = bindings[18];
        if (adLayout != null) {
            LayoutAdBinding.bind((View) adLayout);
        }
        this.layoutConvert.setTag(null);
        this.adContainer.setTag(null);
        this.layoutCompress.setTag(null);
        this.topLayout.setTag(null);
        this.layoutEdit.setTag(null);
        this.bottomLayout.setTag(null);
        this.layoutMerge.setTag(null);
        this.progressTxt.setTag(null);
        this.progressIndicator.setTag(null);
        this.layoutFooter.setTag(null);
        // Marks the root as owned by this binding. invalidateAll then schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replacing the bits instead of OR-ing them is enough, because 0x10 is part of
                // every mask executeBindings tests (0x11, 0x16 and 0x18).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Stays true while any bit is set, including between a setter call and the next
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setFragment(ReMainToolFragment fragment) {
        // The order is field write, dirty bit, property notification, then rebind request. 24 is
        // the id that setVariable maps back to this setter.
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    @Override
    public final void setViewModel(MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 re-runs the storage group, so the LiveData registration in slot 1 moves to
            // the new view model's storageUsageData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateLiveDataRegistration: 0 for the VIP
        // LiveData and 1 for storage usage. Any other slot is ignored, and only fieldId 0 counts
        // as a change.
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        return onVipStateChange(fieldId);
    }
    /**
     * Flags the VIP group for the next pass and reports the change. Other field ids leave the
     * flags untouched and return false.
     */
    public final boolean onVipStateChange(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the bits under the lock, so a change that arrives mid-binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        ReMainToolFragment fragment = mFragment;
        int viewModelUsagePercent = 0;
        String viewModelUsagePercentText = null;
        // Each mask selects one group: 0x11 for VIP, 0x16 for storage and 0x18 for clicks. For
        // example, dirtyFlags 0x8 after setFragment gives 0, 0 and 0x8, so only the click
        // listeners are rebound, while 0x10 from invalidateAll refreshes all three groups.
        long vipFlags = dirtyFlags & 0x11L;
        boolean notVip;
        if (vipFlags != 0) {
            MutableLiveData vipState = VipHelper.vipLiveData;
            // Re-registering slot 0 on each VIP pass keeps onFieldChange receiving updates.
            // safeUnbox turns a null LiveData or null value into false, so notVip becomes true.
            updateLiveDataRegistration(0, vipState);
            notVip = !ViewDataBinding.safeUnbox(vipState != null ? (Boolean) vipState.getValue() : null);
        } else {
            // This value is unused when vipFlags is 0, because the visibility calls below share
            // the same guard.
            notVip = false;
        }
        long storageFlags = dirtyFlags & 0x16L;
        if (storageFlags != 0) {
            MutableLiveData viewModelStorageUsageData;
            // With no view model, slot 1 is registered with null and the percentage is computed
            // from a null pair.
            if (viewModel != null) {
                viewModelStorageUsageData = viewModel.storageUsageData;
            } else {
                viewModelStorageUsageData = null;
            }
            updateLiveDataRegistration(1, viewModelStorageUsageData);
            viewModelUsagePercent = PackageUtilsKt.percentage(viewModelStorageUsageData != null ? (Pair) viewModelStorageUsageData.getValue() : null);
            // The text is built by PurchaseCallback.concat from the int percentage and "%". The
            // same int also drives progressIndicator.
            viewModelUsagePercentText = PurchaseCallback.concat(viewModelUsagePercent, "%");
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Every tappable layout gets the same fragment as its listener. A null fragment is
            // passed through to RenderBindingComponent unchanged.
            RenderBindingComponent.bindClickListener(this.layoutDocuments, fragment);
            RenderBindingComponent.bindClickListener(this.layoutPdfTool, fragment);
            RenderBindingComponent.bindClickListener(this.storageUsage, fragment);
            RenderBindingComponent.bindClickListener(this.layoutScan, fragment);
            RenderBindingComponent.bindClickListener(this.iconView, fragment);
            RenderBindingComponent.bindClickListener(this.layoutSplit, fragment);
            RenderBindingComponent.bindClickListener(this.layoutConvert, fragment);
            RenderBindingComponent.bindClickListener(this.layoutCompress, fragment);
            RenderBindingComponent.bindClickListener(this.topLayout, fragment);
            RenderBindingComponent.bindClickListener(this.layoutEdit, fragment);
            RenderBindingComponent.bindClickListener(this.bottomLayout, fragment);
            RenderBindingComponent.bindClickListener(this.layoutMerge, fragment);
            RenderBindingComponent.bindClickListener(this.layoutFooter, fragment);
        }
        if (vipFlags != 0) {
            // iconView and mboundView13 always receive the same visibility value.
            RenderBindingComponent.setVisible(this.iconView, notVip);
            RenderBindingComponent.setVisible(this.mboundView13, notVip);
        }
        if (storageFlags != 0) {
            TextViewBindingAdapter.setText(this.progressTxt, viewModelUsagePercentText);
            this.progressIndicator.setProgress(viewModelUsagePercent);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Maps variable id 24 to the fragment and id 26 to the view model. Any other id returns
        // false, telling the caller the variable was not handled.
        if (24 == variableId) {
            setFragment((ReMainToolFragment) variable);
        } else if (26 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
