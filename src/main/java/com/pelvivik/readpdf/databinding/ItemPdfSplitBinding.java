/*
 * Holds the two views a subclass passes to the constructor, an icon image and a circular progress
 * indicator. They sit next to the stored variable that getSpiltModel returns.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelvivik.readpdf.data.entity.SpiltModel;

/**
 * Page cell of the split view, holding its SpiltModel.
 */
public abstract class ItemPdfSplitBinding extends ViewDataBinding {

    /**
     * getSpiltModel reads this field back unchanged.
     */
    public SpiltModel mSpiltModel;

    public final ImageView iconImage;

    public final CircularProgressIndicator progressIndicator;

    public abstract void setSpiltModel(SpiltModel spiltModel);

    public ItemPdfSplitBinding(Object _bindingComponent, View root, ImageView iconImage, CircularProgressIndicator progressIndicator) {
        // Reserves no observed local fields in the base class.
        super(_bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.progressIndicator = progressIndicator;
    }

    /** Returns the spiltModel variable. */
    public SpiltModel getSpiltModel() {
        return mSpiltModel;
    }
}
