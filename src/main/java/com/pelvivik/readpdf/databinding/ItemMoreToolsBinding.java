/*
 * Declares a tools-list row that holds a MoreToolType variable. Its icon and title views come from
 * a subclass constructor, and getToolType only returns the stored value.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.data.enums.MoreToolType;

public abstract class ItemMoreToolsBinding extends ViewDataBinding {

    public MoreToolType mToolType;

    public final ImageView iconImage;

    public final TextView titleText;

    public ItemMoreToolsBinding(Object _bindingComponent, View root, TextView titleText, ImageView iconImage) {
        // Reserves no observed local fields.
        super(_bindingComponent, root, 0);
        this.titleText = titleText;
        this.iconImage = iconImage;
    }

    public abstract void setToolType(MoreToolType toolType);

    /** Returns the toolType variable. */
    public MoreToolType getToolType() {
        return mToolType;
    }
}
