/*
 * Abstract binding exposing a ShapeableImageView icon and a TextView label, with one AppModel
 * variable whose setter the subclass implements.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelvivik.readpdf.data.entity.AppModel;

public abstract class ItemBackAppsBinding extends ViewDataBinding {


    public final com.google.android.material.imageview.ShapeableImageView icon;
    public final android.widget.TextView label;
    /**
     * Holds the last value passed to setAppModel. The subclass reads it in executeBindings, where
     * null clears both views.
     */
    public com.pelvivik.readpdf.data.entity.AppModel mAppModel;


    public ItemBackAppsBinding(Object _bindingComponent, View _root
        , com.google.android.material.imageview.ShapeableImageView icon
        , android.widget.TextView label) {
        // Zero observed fields: only setAppModel triggers a rebind.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setAppModel(com.pelvivik.readpdf.data.entity.AppModel appModel);

    /** Returns the appModel variable. */
    public com.pelvivik.readpdf.data.entity.AppModel getAppModel() {
        return mAppModel;
    }
}
