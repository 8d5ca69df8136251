/*
 * Declares a merge-list row bound to one FileModel. A subclass constructor passes in the leading
 * and status icons, and getFileModel only reads back mFileModel.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.data.entity.FileModel;

public abstract class ItemPdfMergeBinding extends ViewDataBinding {

    public FileModel mFileModel;

    public final ImageView leadingIcon;

    public final ImageView statusIcon;

    public abstract void setFileModel(FileModel fileModel);

    public ItemPdfMergeBinding(Object _bindingComponent, View root, ImageView leadingIcon, ImageView statusIcon) {
        // Reserves no observed local fields in the base class.
        super(_bindingComponent, root, 0);
        this.leadingIcon = leadingIcon;
        this.statusIcon = statusIcon;
    }

    /** Returns the fileModel variable. */
    public FileModel getFileModel() {
        return mFileModel;
    }
}
