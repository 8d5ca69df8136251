/*
 * Declares the views and the pageIndex variable of an image preview cell. The views are an
 * ImageView and a circular progress indicator, which a subclass constructor passes in.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ItemImagePreviewBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final CircularProgressIndicator progressIndicator;

    public Integer mPageIndex;

    public abstract void setPageIndex(Integer pageIndex);

    public ItemImagePreviewBinding(Object obj, View view, ImageView imageView, CircularProgressIndicator progressIndicator) {
        // Reserves no observed local fields in the base class. pageIndex is a plain boxed Integer
        // that getPageIndex reads back.
        super(obj, view, 0);
        this.imageView = imageView;
        this.progressIndicator = progressIndicator;
    }

    /** Returns the pageIndex variable. */
    public Integer getPageIndex() {
        return mPageIndex;
    }
}
