/*
 * Abstract binding that carries a BatteryModel variable and no view handles. Its setter is left to
 * a subclass.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.data.entity.BatteryModel;

public abstract class FragmentBatteryPowerBinding extends ViewDataBinding {

    public BatteryModel mBatteryModel;

    public abstract void setBatteryModel(BatteryModel batteryModel);

    /**
     * Takes the root first and the local-field count as a parameter, then forwards them in the
     * order the ViewDataBinding constructor expects.
     */
    public FragmentBatteryPowerBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /** Returns the batteryModel variable. */
    public BatteryModel getBatteryModel() {
        return mBatteryModel;
    }
}
