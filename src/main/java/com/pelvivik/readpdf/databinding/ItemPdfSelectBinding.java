/*
 * Declares a selection-list row with two variables: a SelectAction for the list's mode and a
 * FileModel for the file. A subclass constructor supplies the thumbnail and selection icons. The
 * getters only return the stored variables.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.data.entity.FileModel;
import com.pelvivik.readpdf.data.enums.SelectAction;

public abstract class ItemPdfSelectBinding extends ViewDataBinding {

    public SelectAction mSelectAction;

    public FileModel mFileModel;

    public final ImageView thumbnailImage;

    public final ImageView selectionIcon;

    public abstract void setSelectAction(SelectAction selectAction);

    public abstract void setFileModel(FileModel fileModel);

    public ItemPdfSelectBinding(Object _bindingComponent, View root, ImageView thumbnailImage, ImageView selectionIcon) {
        // Reserves no observed local fields, because the two variables are plain references.
        super(_bindingComponent, root, 0);
        this.thumbnailImage = thumbnailImage;
        this.selectionIcon = selectionIcon;
    }

    /** Returns the selectAction variable. */
    public SelectAction getSelectAction() {
        return mSelectAction;
    }

    /** Returns the fileModel variable. */
    public FileModel getFileModel() {
        return mFileModel;
    }
}
