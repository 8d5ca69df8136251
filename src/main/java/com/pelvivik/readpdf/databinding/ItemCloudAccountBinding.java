/*
 * Abstract binding exposing one ImageView icon and holding a CloudAccount variable. The setter is
 * abstract, the getter returns the stored field as is, and zero observed fields are passed to
 * ViewDataBinding.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.data.entity.CloudAccount;

public abstract class ItemCloudAccountBinding extends ViewDataBinding {


    public final android.widget.ImageView icon;
    /**
     * Null until assigned; getCloudAccount returns it unchanged.
     */
    public com.pelvivik.readpdf.data.entity.CloudAccount mCloudAccount;


    public ItemCloudAccountBinding(Object _bindingComponent, View _root
        , android.widget.ImageView icon) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
    }

    public abstract void setCloudAccount(com.pelvivik.readpdf.data.entity.CloudAccount cloudAccount);

    /** Returns the cloudAccount variable. */
    public com.pelvivik.readpdf.data.entity.CloudAccount getCloudAccount() {
        return mCloudAccount;
    }
}
