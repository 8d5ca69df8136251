/*
 * Fills the battery status screen from a BatteryModel and wires two click targets. The model,
 * fragment and view model setters store the value, set their dirty bit and request a rebind.
 * executeBindings turns the model's six readings into label text. Only on a full bind does it
 * attach the click listeners and the status bar offset, and it rebinds the included ad pager last.
 * Clicks arrive in onItemClick with the id given to each OnClickListener. The included binding
 * gets the same lifecycle owner, is invalidated alongside this one and counts toward pending
 * bindings.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.data.entity.BatteryModel;
import com.pelvivik.readpdf.generated.callback.OnClickListener;
import com.pelvivik.readpdf.view.tool.base.BaseToolFragment;
import com.pelvivik.readpdf.view.tool.battery.BatteryStatusFragment;
import com.pelvivik.readpdf.viewmodel.BaseToolViewModel;
import com.pelvivik.readpdf.viewmodel.NothingToolViewModel;

public class FragmentBatteryStatusBindingImpl extends FragmentBatteryStatusBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized 28 to match the slot count. The ad pager layout is included under the view in slot
        // 2, and its binding lands in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(2,
            new String[]{"layout_ad_view_pager"},
            new int[]{10},
            new int[]{R.layout.layout_ad_view_pager});
        // These ids map to slots 11 through 27; those views are located, but no field keeps them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_058b, 11);
        sViewsWithIds.put(R.id.id_00cb, 12);
        sViewsWithIds.put(R.id.id_0327, 13);
        sViewsWithIds.put(R.id.id_05a5, 14);
        sViewsWithIds.put(R.id.id_00cc, 15);
        sViewsWithIds.put(R.id.id_0328, 16);
        sViewsWithIds.put(R.id.id_05a9, 17);
        sViewsWithIds.put(R.id.id_00c9, 18);
        sViewsWithIds.put(R.id.id_0326, 19);
        sViewsWithIds.put(R.id.id_05a2, 20);
        sViewsWithIds.put(R.id.id_00c8, 21);
        sViewsWithIds.put(R.id.id_0325, 22);
        sViewsWithIds.put(R.id.id_059f, 23);
        sViewsWithIds.put(R.id.id_00ca, 24);
        sViewsWithIds.put(R.id.id_05a3, 25);
        sViewsWithIds.put(R.id.id_05a7, 26);
        sViewsWithIds.put(R.id.id_059d, 27);
    }
    // views
    public final ConstraintLayout mboundView0;
    // listeners
    public final OnClickListener mCallback86;
    public final OnClickListener mCallback87;

    public FragmentBatteryStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses 28 slots: 0 to 9 are views bound here, 10 is the included binding, and 11 to 27 are
        // the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentBatteryStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: temperature comes from slot 3, voltage 4,
        // health 5, status 6, type 7 and capacity 8. Recheck these indexes whenever the layout's
        // bound views change.
        super(bindingComponent, root
            , (LayoutAdViewPagerBinding) bindings[10]
            , (AppCompatImageView) bindings[1]
            , (AppCompatButton) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        // Registers the included binding as a child of this one.
        setContainedBinding(this.adViewPagerBinding);
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        this.actionButton.setTag(null);
        this.capacityText.setTag(null);
        this.statusText.setTag(null);
        this.healthText.setTag(null);
        this.temperatureText.setTag(null);
        this.typeText.setTag(null);
        this.voltageText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback86 = new OnClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values that onItemClick branches on. Both listeners exist
        // before invalidateAll, so the first bind has them to attach.
        mCallback87 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so LiveData inside the included layout is observed against the
        // same lifecycle.
        this.adViewPagerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the full-bind bit 0x10. The child is invalidated separately because it
                // keeps its own dirty bits.
                mDirtyFlags = 0x10L;
        }
        this.adViewPagerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings runs
        // it.
        if (this.adViewPagerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setModel(BatteryModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Each setter notifies with the id that setVariable maps to it: 2 for model, 24 for
        // fragment, 26 for viewModel.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setFragment(BatteryStatusFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bits 0x8 and 0x4 gate no step in executeBindings. onItemClick reads mFragment and
            // mViewModel at click time, so a new value takes effect without re-attaching
            // listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(NothingToolViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // For slot 0, field id 0 sets bit 0x1 and reports the change as handled; any other
                // slot or field id returns false.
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
            // The bits are copied and cleared under the lock, so changes made during the bind set
            // new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BatteryModel model = this.mModel;
        String capacityString = null;
        String statusString;
        String healthString;
        String temperatureString;
        String typeString;
        String voltageString;

        // Mask 0x12 is the model bit 0x2 plus the full-bind bit 0x10, so the text is rebuilt when
        // the model changes or on a full bind.
        if ((dirtyFlags & 0x12L) != 0) {
                double modelTemperature;
                double modelVoltage;
                double modelCapacity;
                if (model != null) {
                    // read model.health.getValue()
                    healthString = (String) model.lazyTwo.getValue();
                    // read model.temperature
                    modelTemperature = model.temp;
                    // read model.status.getValue()
                    statusString = (String) model.lazyOne.getValue();
                    // read model.type
                    typeString = model.type;
                    // read model.voltage
                    modelVoltage = model.voltage;
                    // read model.capacity
                    modelCapacity = model.capacity;
                } else {
                    // With no model, the numbers fall back to 0.0 and the strings to null. The
                    // three numeric labels still show text such as "0.0 V", while status, health
                    // and type are cleared.
                    modelTemperature = 0.0;
                    modelVoltage = 0.0;
                    modelCapacity = 0.0;
                    healthString = null;
                    statusString = null;
                    typeString = null;
                }
                // Doubles use Java's default string form with no rounding: a temperature of 31.5
                // becomes "31.5 °C" and a voltage of 4 becomes "4.0 V".
                temperatureString = modelTemperature + " \u00b0C";
                voltageString = modelVoltage + " V";
                capacityString = modelCapacity + " mAh";
        } else {
                statusString = null;
                healthString = null;
                temperatureString = null;
                voltageString = null;
                typeString = null;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners and the status bar offset depend on no variable, so they are applied only
            // on a full bind.
            RenderBindingComponent.bindClickListener(this.imageView, this.mCallback86);
            RenderBindingComponent.setStatusBarOffset(this.mboundView0, false);
            RenderBindingComponent.bindClickListener(this.actionButton, this.mCallback87);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.capacityText, capacityString);
            TextViewBindingAdapter.setText(this.statusText, statusString);
            TextViewBindingAdapter.setText(this.healthText, healthString);
            TextViewBindingAdapter.setText(this.temperatureText, temperatureString);
            TextViewBindingAdapter.setText(this.typeText, typeString);
            TextViewBindingAdapter.setText(this.voltageText, voltageString);
        }
        // The included binding runs last, after this binding's own views are set.
        executeBindingsOn(this.adViewPagerBinding);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId) {
        // sourceId 1 comes from the image view's listener and 2 from the action button's; any
        // other id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // localize variables for thread safety
                BaseToolViewModel viewModel = this.mViewModel;
                // A click that arrives before the view model is set does nothing.
                if (viewModel != null) {
                    viewModel.clean();
                }
            }
        } else {
            // localize variables for thread safety
            BaseToolFragment fragment = this.mFragment;
            // Likewise, a back click does nothing until a fragment has been set.
            if (fragment != null) {
                fragment.goBack();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adViewPagerBinding
        flag 1 (0x2L): model
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): fragment
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only ids 2, 24 and 26 are accepted; any other id returns false without changing state.
        if (2 == variableId) {
            setModel((BatteryModel) variable);
        } else if (24 == variableId) {
            setFragment((BatteryStatusFragment) variable);
        } else if (26 == variableId) {
            setViewModel((NothingToolViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
