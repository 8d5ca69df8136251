/*
 * Declares a recycle-bin row bound to a TrashFile and its TrashListAdapter. A subclass passes
 * preview and icon images plus name and date texts to the constructor. The getters return the
 * stored variables unchanged.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.data.entity.TrashFile;
import com.pelvivik.readpdf.view.recyclebin.TrashListAdapter;

public abstract class ItemTrashListBinding extends ViewDataBinding {

    public final ImageView previewImage;

    public TrashListAdapter mAdapter;

    public TrashFile mTrashFile;

    public final ImageView iconImage;

    public final TextView nameText;

    public final TextView dateText;

    public abstract void setAdapter(TrashListAdapter adapter);

    public abstract void setTrashFile(TrashFile trashFile);

    public ItemTrashListBinding(Object _bindingComponent, View root, ImageView previewImage, ImageView iconImage, TextView nameText, TextView dateText) {
        // A local field count of 2 sizes the base class's table of observed fields for two
        // observable expressions.
        super(_bindingComponent, root, 2);
        this.previewImage = previewImage;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.dateText = dateText;
    }

    /** Returns the adapter variable. */
    public TrashListAdapter getAdapter() {
        return mAdapter;
    }

    /** Returns the trashFile variable. */
    public TrashFile getTrashFile() {
        return mTrashFile;
    }
}
