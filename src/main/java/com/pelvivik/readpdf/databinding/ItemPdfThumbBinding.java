/*
 * Declares a thumbnail cell for a PDF page. It holds two Integer variables, pageNumber and
 * currentPage, plus a thumbnail image, a loading indicator and a page label that a subclass passes
 * in. The getters return the stored Integers, which may be null.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ItemPdfThumbBinding extends ViewDataBinding {

    public final AppCompatTextView pageLabel;

    public final ImageView thumbImage;

    public final CircularProgressIndicator loadingIndicator;

    /**
     * Boxed Integer, so it is null until assigned.
     */
    public Integer mPageNumber;

    /**
     * Also boxed, so code reading it must handle null.
     */
    public Integer mCurrentPage;

    public abstract void setPageNumber(Integer pageNumber);

    public abstract void setCurrentPage(Integer currentPage);

    public ItemPdfThumbBinding(Object _bindingComponent, View root, ImageView thumbImage, CircularProgressIndicator loadingIndicator, AppCompatTextView pageLabel) {
        // Reserves no observed local fields, and the three views are kept as final fields.
        super(_bindingComponent, root, 0);
        this.thumbImage = thumbImage;
        this.loadingIndicator = loadingIndicator;
        this.pageLabel = pageLabel;
    }

    /** Returns the pageNumber variable. */
    public Integer getPageNumber() {
        return mPageNumber;
    }

    /** Returns the currentPage variable. */
    public Integer getCurrentPage() {
        return mCurrentPage;
    }
}
