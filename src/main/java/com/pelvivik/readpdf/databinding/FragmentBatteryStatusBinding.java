/*
 * Typed base for the battery status screen's binding. It holds eight view references, handed in by
 * the concrete subclass, and three layout variables: a BatteryModel, the owning
 * BatteryStatusFragment and a NothingToolViewModel. The setters are abstract so that the subclass
 * can pair each assignment with a dirty bit and a rebind request. The getters only return the
 * stored fields.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.data.entity.BatteryModel;
import com.pelvivik.readpdf.view.tool.battery.BatteryStatusFragment;
import com.pelvivik.readpdf.viewmodel.NothingToolViewModel;

public abstract class FragmentBatteryStatusBinding extends ViewDataBinding {
    /**
     * Assign these through the setters; a direct write sets no dirty bit, so the views are not
     * refreshed from it.
     */
    public BatteryModel mModel;
    public BatteryStatusFragment mFragment;
    public NothingToolViewModel mViewModel;
    public final LayoutAdViewPagerBinding adViewPagerBinding;
    public final AppCompatImageView imageView;
    public final AppCompatButton actionButton;
    public final TextView capacityText;
    public final TextView statusText;
    public final TextView healthText;
    public final TextView temperatureText;
    public final TextView typeText;
    public final TextView voltageText;
    public FragmentBatteryStatusBinding(Object _bindingComponent, View _root, LayoutAdViewPagerBinding adViewPagerBinding, AppCompatImageView imageView, AppCompatButton actionButton, TextView capacityText, TextView statusText, TextView healthText, TextView temperatureText, TextView typeText, TextView voltageText) {
        // The last argument gives the base class one observable slot; the subclass's onFieldChange
        // handles slot 0.
        super(_bindingComponent, _root, 1);
        this.adViewPagerBinding = adViewPagerBinding;
        this.imageView = imageView;
        this.actionButton = actionButton;
        this.capacityText = capacityText;
        this.statusText = statusText;
        this.healthText = healthText;
        this.temperatureText = temperatureText;
        this.typeText = typeText;
        this.voltageText = voltageText;
    }

    public abstract void setModel(BatteryModel model);
    public abstract void setFragment(BatteryStatusFragment fragment);
    public abstract void setViewModel(NothingToolViewModel viewModel);

    /** Returns the model variable. */
    public BatteryModel getModel() {
        return mModel;
    }

    /** Returns the fragment variable. */
    public BatteryStatusFragment getFragment() {
        return mFragment;
    }

    /** Returns the viewModel variable. */
    public NothingToolViewModel getViewModel() {
        return mViewModel;
    }
}
