/*
 * Binds a split-view page cell. The only view it writes is statusIcon, whose drawable shows
 * whether the page is selected. setSpiltModel and invalidateAll set bits and request a rebind.
 * executeBindings reads getSelected once and swaps the drawable whenever either bit is pending.
 */
package com.pelvivik.readpdf.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.data.entity.SpiltModel;

/**
 * Dirty bits are 1 for spiltModel and 2 for a full refresh.
 */
public class ItemPdfSplitBindingImpl extends ItemPdfSplitBinding {

    public long mDirtyFlags = -1L;

    public final ImageView statusIcon;

    public ItemPdfSplitBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots. The root and statusIcon come from binding tags, and sViewIds places
        // frameProgress in slot 2 and progressIndicator in slot 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    private ItemPdfSplitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot 2, the view with id frameProgress, becomes iconImage, and slot 3 becomes
        // progressIndicator.
        super(bindingComponent, root, (ImageView) views[2], (CircularProgressIndicator) views[3]);

        ((ConstraintLayout) views[0]).setTag(null);
        this.statusIcon = (ImageView) views[1];
        this.statusIcon.setTag( null);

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
            // The refresh bit replaces the initial -1, so the first pass resolves the drawable.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setSpiltModel(SpiltModel variable) {
        this.mSpiltModel = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 14 is the id that setVariable maps to spiltModel.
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
            // The snapshot and the reset share one lock, so a model set during the pass leaves its
            // bit for the next pass.
            mDirtyFlagsInternal = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SpiltModel spiltModel = this.mSpiltModel;

        long conditionalDrawable = 0;
        boolean selected = false;
        Drawable statusDrawable = null;

        if ((mDirtyFlagsInternal & 3L) != 0L) {
            if (spiltModel != null) {
                // A null spiltModel leaves selected false.
                selected = spiltModel.getSelected();
            }
            if ((mDirtyFlagsInternal & 3L) != 0L) {
                // Bit 8 or bit 4 records the branch in the local copy only.
                mDirtyFlagsInternal |= selected ? 0x8L : 0x4L;
            }
            // Example: getSelected() returning true gives img_selection_pin. A false result, or no
            // model, gives img_selection_file.
            conditionalDrawable = selected ? R.drawable.img_selection_pin : R.drawable.img_selection_file;
            statusDrawable = AppCompatResources.getDrawable(statusIcon.getContext(), (int) conditionalDrawable);
        }

        if ((mDirtyFlagsInternal & 3L) != 0L) {
            statusIcon.setImageDrawable(statusDrawable);
        }
    }

    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // Both views are found by view id rather than by binding tag, which is why they need this
        // table.
        sViewIds.put(R.id.frameProgress, 2);
        sViewIds.put(R.id.progressIndicator, 3);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any id other than 14 returns false and leaves the model unchanged.
        if (14 == variableId) {
            setSpiltModel((SpiltModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
