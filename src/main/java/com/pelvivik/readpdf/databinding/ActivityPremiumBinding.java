/*
 * Declares the views and the single bindable variable of the premium screen: only the activity can
 * be set, and there is no view model. It holds one child binding of an included layout. The base
 * constructor's third argument reserves one LiveData observer slot for the subclass that
 * implements setActivity() and fills the fields.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivik.readpdf.view.premium.PremiumActivity;

public abstract class ActivityPremiumBinding extends ViewDataBinding {

    public PremiumActivity mActivity;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    /**
     * Child binding of an included layout, with its own views and variables.
     */
    public final LayoutPremiumPrivilegeBinding privilegeLayout;
    public final ImageView crownImage;
    public final RecyclerView privilegeList;
    public final TextView titleText;
    public final TextView subtitleText;

    public ActivityPremiumBinding(Object _bindingComponent, View _root
      , ConstraintLayout rootLayout
      , ConstraintLayout contentLayout
      , LayoutPremiumPrivilegeBinding privilegeLayout
      , ImageView crownImage
      , RecyclerView privilegeList
      , TextView titleText
      , TextView subtitleText
      ) {
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.privilegeLayout = privilegeLayout;
        this.crownImage = crownImage;
        this.privilegeList = privilegeList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * Abstract here; the layout-specific subclass stores the activity and requests a rebind.
     */
    public abstract void setActivity(PremiumActivity Activity);

    /** Returns the activity variable. */
    public PremiumActivity getActivity() {
        return mActivity;
    }
}
