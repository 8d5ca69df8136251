/*
 * Abstract binding exposing three ImageViews and holding two variables, a CloudFileType and a
 * FileModel. Both setters are abstract. The getters return whatever is stored in mFileType and
 * mFileModel, and zero observed fields are passed to ViewDataBinding.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.data.entity.FileModel;
import com.pelvivik.readpdf.data.enums.CloudFileType;

public abstract class ItemCloudFileBinding extends ViewDataBinding {


    public final android.widget.ImageView primaryIcon;
    public final android.widget.ImageView secondaryIcon;
    public final android.widget.ImageView tertiaryIcon;
    /**
     * Null until assigned; returned unchanged by getFileType.
     */
    public com.pelvivik.readpdf.data.enums.CloudFileType mFileType;
    /**
     * Null until assigned; returned unchanged by getFileModel.
     */
    public com.pelvivik.readpdf.data.entity.FileModel mFileModel;


    public ItemCloudFileBinding(Object _bindingComponent, View _root
        , android.widget.ImageView primaryIcon
        , android.widget.ImageView secondaryIcon
        , android.widget.ImageView tertiaryIcon) {
        // Zero local fields, so no LiveData or observable slots are reserved.
        super(_bindingComponent, _root, 0);
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.tertiaryIcon = tertiaryIcon;
    }

    public abstract void setFileType(com.pelvivik.readpdf.data.enums.CloudFileType fileType);

    public abstract void setFileModel(com.pelvivik.readpdf.data.entity.FileModel fileModel);

    /** Returns the fileType variable. */
    public com.pelvivik.readpdf.data.enums.CloudFileType getFileType() {
        return mFileType;
    }

    /** Returns the fileModel variable. */
    public com.pelvivik.readpdf.data.entity.FileModel getFileModel() {
        return mFileModel;
    }
}
