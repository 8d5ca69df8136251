/*
 * Binds a BatteryModel's power reading to a text view and a linear progress bar. setBatteryModel
 * stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings later copies and
 * clears the dirty bits under the object's lock, reads the power once and writes the same integer
 * to both views. Bit 0x2 marks a full bind, set by invalidateAll from the constructor, so the
 * first pass fills the views even before a model is set.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.android.billingclient.api.a_2;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.bindingcomponent.TextBindingComponent;
import com.pelvivik.readpdf.data.entity.BatteryModel;

public class FragmentBatteryPowerBindingImpl extends FragmentBatteryPowerBinding {

    /**
     * Maps one layout id to binding slot 3; mapBindings finds that view, but no field keeps it.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_0326, 3);
    }
    // views
    public final TextView mboundView1;
    public final LinearProgressIndicator mboundView2;

    public FragmentBatteryPowerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for 4 slots: the root at 0, the two bound views at 1 and 2, and the
        // id-mapped view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentBatteryPowerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearProgressIndicator) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, after every view field is assigned, so the first rebind never
        // meets an unset view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns the bits instead of OR-ing them in, leaving only the full-bind bit
                // 0x2. It falls inside the 0x3 mask in executeBindings, so both views are written.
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
    public final void setBatteryModel(BatteryModel BatteryModel) {
        this.mBatteryModel = BatteryModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with id 2, the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared inside the lock. A setter that runs on another
            // thread during the bind then sets fresh bits and causes another pass, and its change
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int batteryModelPower;
        BatteryModel batteryModel = this.mBatteryModel;
        String powerText;

        // Mask 0x3 covers the model bit and the full-bind bit. The int cast truncates the power:
        // 87.9 becomes 87 for both label and progress, and a null model gives 0.
        if ((dirtyFlags & 0x3L) != 0) {
                // read (int) batteryModel.power
                batteryModelPower = (int) (batteryModel != null ? batteryModel.getPower() : 0.0);
                // read batteryModelPower + "%"
                powerText = a_2.g(batteryModelPower, "%");
        } else {
                powerText = null;
                batteryModelPower = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingComponent.setTextContent(this.mboundView1, powerText);
            this.mboundView2.setProgress(batteryModelPower);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): batteryModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any other id returns false, which tells the caller this binding has no such variable.
        if (2 == variableId) {
            setBatteryModel((BatteryModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
