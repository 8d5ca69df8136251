/*
 * Fills a file list item from a MainModel mode and a FileModel. setModel and setFileModel each set
 * a dirty bit and request a rebind. executeBindings snapshots and clears the bits. The 0xa mask
 * (file model or full rebind) refreshes the thumbnail, status flag, select drawable and the three
 * texts. The 0x9 mask (mode or full rebind) refreshes the visibility of the status, select and
 * check icons. Nothing is observed, so later changes inside a FileModel show only after
 * setFileModel or invalidateAll.
 */
package com.pelvivik.readpdf.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.bindingcomponent.DocumentOfficeBindingComponent;
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.bindingcomponent.TextBindingComponent;
import com.pelvivik.readpdf.data.entity.FileModel;
import com.pelvivik.readpdf.data.enums.MainModel;

public class ItemAppFileListCommonBindingImpl extends ItemAppFileListCommonBinding  {

    /**
     * The views with IDs line and barrier fill slots 8 and 9; the line view becomes container.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.barrier, 9);
    }
    public final TextView nameText;
    public final TextView dateText;
    public final TextView pathText;

    public ItemAppFileListCommonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ItemAppFileListCommonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (LinearLayout) bindings[8]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
        );
        Barrier barrier = (Barrier) bindings[9];
        this.thumbnail.setTag(null);
        this.statusIcon.setTag(null);
        this.selectIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.dateText = (TextView) bindings[6];
        this.dateText.setTag(null);
        this.pathText = (TextView) bindings[7];
        this.pathText.setTag(null);
        this.checkIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both executeBindings masks, so one call rebinds every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // The passed model is stored and marked for rebind.
    @Override
    public final void setModel(MainModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
    @Override
    public final void setFileModel(FileModel fileModel) {
        // Bit 0x2 lies in the 0xa mask only: texts and icons are refreshed, but the mode-driven
        // visibility is not.
        this.mFileModel = fileModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a setter running during this pass sets
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MainModel model = mModel;
        FileModel fileModel = mFileModel;
        boolean isNormalModel;
        boolean isSelectModel;
        // Each flag is true only for its exact enum value; a null model or any other value leaves
        // both false. Example: model SELECT gives isSelectModel true and isNormalModel false, so
        // setVisible gets false for the status icon and true for the select icon.
        if ((dirtyFlags & 0x9L) != 0L) {
            isNormalModel = true;
            if (model == MainModel.SELECT) {
                isSelectModel = true;
            } else {
                isSelectModel = false;
            }
            if (model != MainModel.NORMAL) {
                isNormalModel = false;
            }
        } else {
            isSelectModel = false;
            isNormalModel = false;
        }
        String date = null;
        Drawable selectDrawable = null;
        long fileModelDirty = dirtyFlags & 0xaL;
        String path;
        String name;
        boolean isSelected;
        if (fileModelDirty != 0L) {
            boolean isBookmarked;
            // A null file model gives null texts, not selected and not bookmarked. The row is still
            // bound with those values rather than skipped.
            if (fileModel != null) {
                // Date and path text are formatted with the root view's context.
                date = fileModel.getFormattedDate(getRoot().getContext());
                path = fileModel.getPathText(getRoot().getContext());
                name = fileModel.name;
                isBookmarked = fileModel.isBookmarked;
                isSelected = fileModel.isSelected;
            } else {
                path = null;
                name = null;
                isSelected = false;
                isBookmarked = false;
            }
            // Inside this branch the test is always true, so one of 0x10 or 0x20 is added. Neither
            // bit overlaps 0x9 or 0xa, so the checks below are unaffected.
            dirtyFlags = fileModelDirty != 0L ? dirtyFlags | (isBookmarked ? 0x20L : 0x10L) : dirtyFlags;
            // A bookmarked file picks the first drawable and any other the second. Both are resolved
            // against the select icon's context.
            selectDrawable = AppCompatResources.getDrawable(this.selectIcon.getContext(), isBookmarked ? R.drawable.ic_check_on : R.drawable.ic_check_off);
        } else {
            // These nulls are never applied, since the 0xa test below fails whenever this branch
            // runs.
            path = null;
            name = null;
            isSelected = false;
            date = null;
        }
        // Example: setModel alone sets 0x1, and 0x1 & 0xa is zero, so this block is skipped and
        // the texts stay as they were.
        if ((dirtyFlags & 0xaL) != 0L) {
            // The whole file model, possibly null, is passed to setFileIcon for the thumbnail.
            DocumentOfficeBindingComponent.setFileIcon(this.thumbnail, fileModel);
            RenderBindingComponent.setSelectedFlag(this.statusIcon, isSelected);
            this.selectIcon.setImageDrawable(selectDrawable);
            TextBindingComponent.setTextContent(this.nameText, name);
            TextBindingComponent.setTextContent(this.dateText, date);
            TextBindingComponent.setTextContent(this.pathText, path);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            RenderBindingComponent.setVisible(this.statusIcon, isNormalModel);
            RenderBindingComponent.setVisible(this.selectIcon, isSelectModel);
            // checkIcon is driven by the same flag as selectIcon, through setGone instead of
            // setVisible.
            RenderBindingComponent.setGone(this.checkIcon, isSelectModel);
        }
    }

    // Dirty bits: 0x1 model, 0x2 file model, 0x8 rebind everything; 0x10/0x20 record the bookmark state.
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids 16 and 14 match the ids the setters notify; other ids return false.
        if (16 == variableId) {
            setModel((MainModel) variable);
        } else if (14 == variableId) {
            setFileModel((FileModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
