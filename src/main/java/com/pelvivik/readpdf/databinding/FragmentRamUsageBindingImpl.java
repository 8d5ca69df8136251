/*
 * Shows a RAM percentage in a text view and a linear progress bar. setViewModel sets bit 0x2 and
 * requests a rebind. executeBindings registers the view model's ramInfo LiveData in observable
 * slot 0 and converts its Pair value with PackageUtilsKt.percentage. The resulting integer goes to
 * both views. Later changes to that LiveData reach onFieldChange and set bit 0x1, which leads to
 * the same recomputation.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.a_2;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.utils.PackageUtilsKt;
import com.pelvivik.readpdf.viewmodel.AppProcessViewModel;

import kotlin.Pair;

public class FragmentRamUsageBindingImpl extends FragmentRamUsageBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps one id to slot 3; that view is located, but no field keeps it.
        sViewsWithIds.put(R.id.id_0322, 3);
    }
    // views
    public final TextView mboundView1;
    public final LinearProgressIndicator mboundView2;

    public FragmentRamUsageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentRamUsageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the ramInfo LiveData.
        super(root, 1, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearProgressIndicator) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the full-bind bit 0x4, which is inside mask 0x7, so the first pass
                // writes both views.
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
    public final void setViewModel(AppProcessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notify id 26 matches the id setVariable routes here.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any change on the ramInfo LiveData arrives as field id 0 and sets bit 0x1.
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
        String ramPercentageText = null;
        AppProcessViewModel viewModel = this.mViewModel;
        MutableLiveData viewModelRamInfoAlias = null;
        int ramPercentage = 0;

        // Mask 0x7 covers the LiveData bit, the view model bit and the full-bind bit; any of them
        // recomputes both outputs.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.ramInfoAlias
                viewModelRamInfoAlias = viewModel.ramInfo;
            }
            // Runs even when viewModel is null, so the LiveData of an earlier view model stops
            // being observed.
            updateLiveDataRegistration(0, viewModelRamInfoAlias);

                // read PackageUtilsKt.percentage(viewModel.ramInfoAlias.getValue())
                ramPercentage = PackageUtilsKt.percentage(viewModelRamInfoAlias != null ? (Pair) viewModelRamInfoAlias.getValue() : null);
                // read ramPercentage + "%"
                ramPercentageText = a_2.g(ramPercentage, "%");
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, ramPercentageText);
            // The same integer feeds the progress bar, so the bar and the label always show the
            // same number.
            this.mboundView2.setProgress(ramPercentage);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ramInfoAlias
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only id 26 is accepted; any other id returns false.
        if (26 == variableId) {
            setViewModel((AppProcessViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
