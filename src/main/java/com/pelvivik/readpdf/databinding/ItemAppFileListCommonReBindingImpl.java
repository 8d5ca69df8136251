/*
 * Same binding flow as ItemAppFileListCommonBindingImpl, with two differences. A recentText view
 * sits in slot 1 and is made visible from FileModel.isRecent(). The select drawable and the status
 * flag are both chosen by isSelected. Setters mark 0x1 for the mode or 0x2 for the file model.
 * executeBindings clears the bits, then refreshes file-driven views under mask 0xa and mode-driven
 * visibility under mask 0x9. Field changes inside a FileModel are not observed.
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

public class ItemAppFileListCommonReBindingImpl extends ItemAppFileListCommonReBinding  {

    /**
     * The views with IDs line and barrier fill slots 9 and 10 of 11; the line view is passed up as
     * container.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.barrier, 10);
    }
    public final TextView recentText;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView pathText;

    public ItemAppFileListCommonReBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ItemAppFileListCommonReBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (LinearLayout) bindings[9]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
        );
        Barrier barrier = (Barrier) bindings[10];
        this.thumbnail.setTag(null);
        this.statusIcon.setTag(null);
        this.selectIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // recentText takes slot 1, which shifts the other tagged views up by one.
        this.recentText = (TextView) bindings[1];
        this.recentText.setTag(null);
        this.nameText = (TextView) bindings[6];
        this.nameText.setTag(null);
        this.dateText = (TextView) bindings[7];
        this.dateText.setTag(null);
        this.pathText = (TextView) bindings[8];
        this.pathText.setTag(null);
        this.checkIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks, so the first pass after construction binds everything.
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

    @Override
    public final void setModel(MainModel model) {
        this.mModel = model;
        synchronized(this) {
            // Bit 0x1 is only in the 0x9 mask, so a mode change updates icon visibility and leaves
            // the texts alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }
    @Override
    public final void setFileModel(FileModel fileModel) {
        this.mFileModel = fileModel;
        synchronized(this) {
            // Bit 0x2 is only in the 0xa mask, so visibility is not recomputed.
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
        // Bits are copied and zeroed under the lock, so a setter called mid-pass queues its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MainModel model = mModel;
        FileModel fileModel = mFileModel;
        boolean isBookmarked = false;
        boolean isSelected = false;
        boolean isNormalModel;
        boolean isSelectModel;
        // A mode flag is true only for its own enum value; null or any other mode gives both
        // false. Example: NORMAL gives isNormalModel true and isSelectModel false, so the status
        // icon gets setVisible true and the check icon gets setGone false.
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
        boolean isRecent;
        if (fileModelDirty != 0L) {
            // For a null file model, path and name are null and isRecent is false. isBookmarked and
            // isSelected keep their false defaults.
            if (fileModel != null) {
                // Date and path are formatted with the root view's context.
                date = fileModel.getFormattedDate(getRoot().getContext());
                // isRecent decides recentText visibility in the 0xa block below.
                isRecent = fileModel.isRecent();
                path = fileModel.getPathText(getRoot().getContext());
                name = fileModel.name;
                isBookmarked = fileModel.isBookmarked;
                isSelected = fileModel.isSelected;
            } else {
                path = null;
                name = null;
                isRecent = false;
            }
            // This test is always true inside the branch, so 0x20 or 0x10 is added by bookmark
            // state. Both bits lie outside 0x9 and 0xa and do not change the checks below.
            dirtyFlags = fileModelDirty != 0L ? dirtyFlags | (isBookmarked ? 0x20L : 0x10L) : dirtyFlags;
            // The check shown in SELECT mode: a picked row takes the first drawable, any other
            // the second.
            selectDrawable = isSelected ? AppCompatResources.getDrawable(this.selectIcon.getContext(), R.drawable.ic_check_on)
                    : AppCompatResources.getDrawable(this.selectIcon.getContext(), R.drawable.ic_check_off);
        } else {
            // Never applied: when this branch runs, the 0xa test below is false.
            path = null;
            name = null;
            isRecent = false;
            date = null;
        }
        // Example: setFileModel sets 0x2. 0x2 & 0xa is nonzero, so all file-driven views update,
        // while 0x2 & 0x9 is zero and visibility stays.
        if ((dirtyFlags & 0xaL) != 0L) {
            DocumentOfficeBindingComponent.setFileIcon(this.thumbnail, fileModel);
            // Here the status icon's flag and the select drawable share the same isSelected value.
            RenderBindingComponent.setSelectedFlag(this.statusIcon, isSelected);
            this.selectIcon.setImageDrawable(selectDrawable);
            RenderBindingComponent.setVisible(this.recentText, isRecent);
            TextBindingComponent.setTextContent(this.nameText, name);
            TextBindingComponent.setTextContent(this.dateText, date);
            TextBindingComponent.setTextContent(this.pathText, path);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            RenderBindingComponent.setVisible(this.statusIcon, isNormalModel);
            RenderBindingComponent.setVisible(this.selectIcon, isSelectModel);
            RenderBindingComponent.setGone(this.checkIcon, isSelectModel);
        }
    }

    // Dirty bits: 0x1 model, 0x2 file model, 0x8 rebind everything; 0x10/0x20 record the bookmark state.
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Unknown ids return false; a value of the wrong type fails the cast.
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
