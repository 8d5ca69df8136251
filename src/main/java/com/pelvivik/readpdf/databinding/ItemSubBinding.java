/*
 * Declares a subscription-option row bound to a Play Billing ProductDetails and two Boolean flags,
 * selected and highlighted. The root layout and the badge image come from a subclass constructor.
 * The getters only return the stored values.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.android.billingclient.api.ProductDetails;

public abstract class ItemSubBinding extends ViewDataBinding {

    public final ImageView badgeImage;

    public final ConstraintLayout rootLayout;

    /**
     * Boxed Boolean flags are null until set, so code that unboxes them must allow for null.
     */
    public Boolean mSelected;

    public Boolean mHighlighted;

    public ProductDetails mProductDetails;

    public abstract void setSelected(Boolean selected);

    public abstract void setHighlighted(Boolean highlighted);

    public abstract void setProductDetails(ProductDetails productDetails);

    public ItemSubBinding(Object _bindingComponent, View root, ConstraintLayout rootLayout, ImageView badgeImage) {
        // Reserves no observed local fields in the base class.
        super(_bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.badgeImage = badgeImage;
    }

    /** Returns the selected variable. */
    public Boolean getSelected() {
        return mSelected;
    }

    /** Returns the highlighted variable. */
    public Boolean getHighlighted() {
        return mHighlighted;
    }

    /** Returns the productDetails variable. */
    public ProductDetails getProductDetails() {
        return mProductDetails;
    }
}
