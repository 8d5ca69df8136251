/*
 * Abstract binding for a list item variant with the same container, four icons and two variables
 * as ItemAppFileListCommonBinding. Its subclass adds a recentText view. The setters are left to
 * the subclass, which keeps the values in mModel and mFileModel for the getters.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.data.entity.FileModel;
import com.pelvivik.readpdf.data.enums.MainModel;

public abstract class ItemAppFileListCommonReBinding extends ViewDataBinding {


    public final android.widget.LinearLayout container;
    public final android.widget.ImageView thumbnail;
    public final android.widget.ImageView statusIcon;
    public final android.widget.ImageView selectIcon;
    public final android.widget.ImageView checkIcon;
    /**
     * Null until set. The subclass binds a null model with both mode flags false, and a null file
     * model with null texts.
     */
    public com.pelvivik.readpdf.data.enums.MainModel mModel;
    public com.pelvivik.readpdf.data.entity.FileModel mFileModel;


    public ItemAppFileListCommonReBinding(Object _bindingComponent, View _root
        , android.widget.LinearLayout container
        , android.widget.ImageView thumbnail
        , android.widget.ImageView statusIcon
        , android.widget.ImageView selectIcon
        , android.widget.ImageView checkIcon) {
        // Zero observed fields; only the setters schedule rebinds.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.thumbnail = thumbnail;
        this.statusIcon = statusIcon;
        this.selectIcon = selectIcon;
        this.checkIcon = checkIcon;
    }

    public abstract void setModel(com.pelvivik.readpdf.data.enums.MainModel model);

    public abstract void setFileModel(com.pelvivik.readpdf.data.entity.FileModel fileModel);

    /** Returns the model variable. */
    public com.pelvivik.readpdf.data.enums.MainModel getModel() {
        return mModel;
    }

    /** Returns the fileModel variable. */
    public com.pelvivik.readpdf.data.entity.FileModel getFileModel() {
        return mFileModel;
    }
}
