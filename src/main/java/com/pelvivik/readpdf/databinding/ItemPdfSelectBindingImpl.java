/*
 * Fills a file-selection row from a SelectAction and a FileModel. The FileModel drives the texts,
 * the thumbnail drawable and the selection drawable, while the SelectAction alone decides whether
 * the selection icon is visible. Bit 1 marks selectAction, bit 2 marks fileModel and bit 4 marks a
 * full refresh. Mask 5 therefore gathers the work that depends on the action, and mask 6 the work
 * that depends on the file. The setters and invalidateAll only set bits and request a rebind, and
 * executeBindings performs the view writes.
 */
package com.pelvivik.readpdf.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.bindingcomponent.TextBindingComponent;
import com.pelvivik.readpdf.data.entity.FileModel;
import com.pelvivik.readpdf.data.enums.SelectAction;

public class ItemPdfSelectBindingImpl extends ItemPdfSelectBinding {

    public long mDirtyFlags = -1L;

    public final TextView titleText;

    public final TextView sizeText;

    public final TextView dateText;

    public ItemPdfSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots, all taken from binding tags: the root, the thumbnail, three texts and the
        // selection icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemPdfSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // views[1] becomes thumbnailImage and views[5] becomes selectionIcon, so the two drawables
        // set in executeBindings land on those positions.
        super(bindingComponent, root, (ImageView) views[1], (ImageView) views[5]);

        this.thumbnailImage.setTag(null);
        this.selectionIcon.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);

        this.titleText = (TextView) views[2];
        this.titleText.setTag(null);
        this.sizeText = (TextView) views[3];
        this.sizeText.setTag(null);
        this.dateText = (TextView) views[4];
        this.dateText.setTag(null);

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
            // The refresh bit 4 overwrites the initial -1 and satisfies both masks 5 and 6 on the
            // first pass.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void setSelectAction(SelectAction variable) {
        this.mSelectAction = variable;
        synchronized (this) {
            // Only the icon's visibility reads this bit, through mask 5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void setFileModel(FileModel variable) {
        this.mFileModel = variable;
        synchronized (this) {
            // Bit 2 refreshes the texts and both drawables through mask 6 but leaves the icon's
            // visibility as it is.
            mDirtyFlags |= 0x2L;
        }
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
            // Flags are taken and cleared together under the lock, so a setter that runs mid-pass
            // keeps its bit for the next pass.
            mDirtyFlagsInternal = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SelectAction selectAction = this.mSelectAction;
        FileModel fileModel = this.mFileModel;

        String formattedDate = null, formattedSize = null, name = null;
        boolean isSelected = false;
        boolean isEncrypted = false;
        boolean isMergeSelection  = false;
        long conditionalDrawable = 0;
        Drawable iconDrawable = null, fileIconDrawable = null;

        if ((mDirtyFlagsInternal & 5L) != 0L) {
            // SELECT_MERGE shows the icon directly. Other actions fall through to the
            // SELECT_MERGE_ADD test further down.
            isMergeSelection = selectAction == SelectAction.SELECT_MERGE;
            if ((mDirtyFlagsInternal & 5L) != 0L) {
                // Bit 8 is set only when the action is not SELECT_MERGE, and the SELECT_MERGE_ADD
                // check depends on that bit.
                mDirtyFlagsInternal |= isMergeSelection ? 0x10L : 0x8L;
            }
        }

        if ((mDirtyFlagsInternal & 6L) != 0L) {
            if (fileModel != null) {
                formattedDate = fileModel.getFormattedDate(getRoot().getContext());
                formattedSize = fileModel.getFormattedSize(getRoot().getContext());
                name = fileModel.name;
                isSelected = fileModel.isSelected;
                isEncrypted = fileModel.isEncrypted;
            }
            if ((mDirtyFlagsInternal & 6L) != 0L) {
                // The local bits 0x80 or 0x100 and 0x20 or 0x40 record the selected and encrypted
                // branches.
                mDirtyFlagsInternal |= isSelected ? 0x100L : 0x80L;
            }
            if ((mDirtyFlagsInternal & 6L) != 0L) {
                mDirtyFlagsInternal |= isEncrypted ? 0x40L : 0x20L;
            }

            // Selected rows get the pin drawable on the selection icon.
            conditionalDrawable = isSelected ? R.drawable.img_selection_pin :  R.drawable.img_selection_file;

            iconDrawable = AppCompatResources.getDrawable(this.selectionIcon.getContext(), (int) conditionalDrawable);
            // Encrypted files get image_icon_cloud_file as their thumbnail, and all others get
            // image_icon_on_device. A null fileModel leaves both flags false, which gives
            // img_selection_file and the on-device thumbnail.
            fileIconDrawable = AppCompatResources.getDrawable(this.thumbnailImage.getContext(), (isEncrypted)? R.drawable.image_icon_cloud_file : R.drawable.image_icon_on_device);
        }

        boolean selectedVisibility = false;
        if ((mDirtyFlagsInternal & 8L) != 0L) {
            // Example: with flags 1 and the action SELECT_MERGE_ADD, isMergeSelection is false,
            // bit 8 is added and this value is true, so the icon shows. With flags 2 alone, bit 8
            // is never added and visibility is not touched.
            selectedVisibility  = selectAction == SelectAction.SELECT_MERGE_ADD;
        }

        // The selection icon shows for both merge selection and merge-add selection
        boolean selectionVisibility = false;
        if ((mDirtyFlagsInternal & 5L) != 0L) {
            selectionVisibility  = isMergeSelection || selectedVisibility;
        }

        if ((mDirtyFlagsInternal & 6L) != 0L) {
            // The three texts are null when fileModel is null.
            this.thumbnailImage.setImageDrawable(fileIconDrawable);
            this.selectionIcon.setImageDrawable(iconDrawable);
            TextBindingComponent.setTextContent(this.titleText, name);
            TextBindingComponent.setTextContent(this.sizeText, formattedSize);
            TextBindingComponent.setTextContent(this.dateText, formattedDate);
        }
        if ((mDirtyFlagsInternal & 5L) != 0L) {
            // This write runs only under mask 5, so a new fileModel keeps the current visibility.
            RenderBindingComponent.setVisible(this.selectionIcon, selectionVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Id 20 maps to selectAction and id 14 to fileModel, matching the setters'
        // notifyPropertyChanged calls. Unknown ids return false.
        if (20 == variableId) {
            setSelectAction((SelectAction) variable);
        } else if (14 == variableId) {
            setFileModel((FileModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
