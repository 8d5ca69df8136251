/*
 * Fills a merge-list row from one FileModel: title, date and size texts, plus a status drawable
 * chosen by the model's encrypted flag. setFileModel sets bit 1 and invalidateAll sets bit 2, and
 * each then requests a rebind. executeBindings reads the model once, resolves the drawable and
 * writes all four views whenever either bit is set. The sViewIds table tells mapBindings where to
 * place the views it finds by id rather than by binding tag.
 */
package com.pelvivik.readpdf.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.bindingcomponent.TextBindingComponent;
import com.pelvivik.readpdf.data.entity.FileModel;

public class ItemPdfMergeBindingImpl extends ItemPdfMergeBinding {

    public long mDirtyFlags = -1L;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView detailText;

    public ItemPdfMergeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots. Tagged views fill slots 0 to 4, and sViewIds puts R.id.imageView in slot 5
        // and R.id.leadingIcon in slot 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    private ItemPdfMergeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // views[6] becomes leadingIcon and views[1] becomes statusIcon. Swapping them would put
        // the locked/device drawable on the wrong view.
        super(bindingComponent, root, (ImageView) views[6], (ImageView) views[1]);
        AppCompatImageView placeholderIcon = (AppCompatImageView) views[5];

        this.statusIcon.setTag( null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.titleText = (TextView) views[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) views[3];
        this.subtitleText.setTag(null);
        this.detailText = (TextView) views[4];
        this.detailText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The refresh bit 2 replaces the initial -1, so the constructor's call leads to one
            // full pass.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setFileModel(FileModel variable) {
        this.mFileModel = variable;
        synchronized (this) {
            // Bit 1 and the refresh bit 2 form the mask 3 that every view update in
            // executeBindings checks.
            mDirtyFlags |= 0x1L;
        }
        // Property id 14 is the same id that setVariable accepts for fileModel.
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int index) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlagsInternal;
        synchronized (this) {
            // The snapshot and the reset happen under one lock, so a setFileModel call during the
            // pass is kept for the next pass.
            mDirtyFlagsInternal = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FileModel fileModel = this.mFileModel;

        long conditionalDrawable = 0;
        String formattedSize = null;
        String name = null;
        boolean isEncrypted = false;
        String formattedDate = null;
        Drawable iconDrawable = null;

        // With a null fileModel the three texts become null and isEncrypted stays false, so the
        // on-device icon shows.
        if ((mDirtyFlagsInternal & 3L) != 0L) {
            if (fileModel != null) {
                // Both formatters receive the root view's context.
                formattedSize = fileModel.getFormattedSize(getRoot().getContext());
                name = fileModel.name;
                isEncrypted = fileModel.isEncrypted;
                formattedDate = fileModel.getFormattedDate(getRoot().getContext());
            }
            if ((mDirtyFlagsInternal & 3L) != 0L) {
                // Bit 8 or bit 4 records the encrypted branch in the local copy only.
                mDirtyFlagsInternal |= isEncrypted ? 0x8L : 0x4L;
            }
            // The drawable depends only on isEncrypted. It is resolved again on every pass where bit 1
            // or 2 is set.
            conditionalDrawable = isEncrypted ? R.drawable.image_icon_cloud_file :  R.drawable.image_icon_on_device;
            Context context = statusIcon.getContext();
            // AppCompatResources loads the drawable through the status icon's own context.
            iconDrawable = AppCompatResources.getDrawable(context, (int) conditionalDrawable);
        }

        if ((mDirtyFlagsInternal & 3L) != 0L) {
            // Example: a FileModel with isEncrypted set to true puts image_icon_cloud_file on
            // statusIcon. A model with the flag false, or no model at all, gets
            // image_icon_on_device.
            statusIcon.setImageDrawable(iconDrawable);
            TextBindingComponent.setTextContent(this.titleText, name);
            TextBindingComponent.setTextContent(this.subtitleText, formattedDate);
            TextBindingComponent.setTextContent(this.detailText, formattedSize);
        }
    }

    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.imageView, 5);
        sViewIds.put(R.id.leadingIcon, 6);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Id 14 routes to setFileModel. Any other id returns false and changes nothing.
        if (14 == variableId) {
            setFileModel((FileModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
