/*
 * Binds one sort-option row from two SortType variables. It colors the label and shows the
 * selected icon when the row's type equals the current type. Each setter stores its value, ORs in
 * its dirty bit, announces the change under its property id and requests a rebind. executeBindings
 * later takes a snapshot of the bits and updates only the views those bits reach. setVariable
 * routes the generic ids 14 and 22 to the two setters, so both entry paths end in the same flag
 * update.
 */
package com.pelvivik.readpdf.databinding;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.bindingcomponent.TextBindingComponent;
import com.pelvivik.readpdf.data.enums.SortType;

/**
 * Dirty bits are 1 for currentSortType, 2 for itemSortType and 4 for a full refresh.
 */
public class ItemFileSortBindingImpl extends ItemFileSortBinding  {

    public long mDirtyFlags = -1L;

    public final TextView labelText;

    public final ImageView selectedIcon;

    public ItemFileSortBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The three slots are the root layout, the label text and the selected icon, all taken
        // from the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemFileSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(root, 0, bindingComponent);
        ((ConstraintLayout) views[0]).setTag(null);
        this.labelText = (TextView) views[1];
        this.labelText.setTag(null);
        this.selectedIcon = (ImageView) views[2];
        this.selectedIcon.setTag(null);

        setRootTag(root);
        // Overwrites the initial -1 with the refresh bit 4 so the first pass binds every view.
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void setItemSortType(SortType variable) {
        this.mItemSortType = variable;
        synchronized (this) {
            // Bit 2 reaches the label text, its color and the icon. Bit 1 alone skips the label
            // text, because that write checks mask 6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void setCurrentSortType(SortType variable) {
        this.mCurrentSortType = variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int index) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlagsInternal;
        // Copying and zeroing happen under one lock, so a setter that runs during the pass leaves
        // its bit for the next pass.
        synchronized (this) {
            mDirtyFlagsInternal = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SortType currentSortType = this.mCurrentSortType;
        SortType itemSortType = this.mItemSortType;
        boolean selected = false;

        int labelColor = 0;
        int dataLabelResId = 0;
        if ((mDirtyFlagsInternal & 7L) != 0L) {
            // The comparison is by reference. Two null variables count as selected, so a row with
            // neither value set shows the icon and uses R.color.color_2C69FD.
            selected = currentSortType == itemSortType;
            if ((mDirtyFlagsInternal & 7L) != 0L) {
                // Bit 16 or bit 8 is added to the local copy to record which branch was taken. It
                // never reaches mDirtyFlags.
                mDirtyFlagsInternal |= selected ? 16L : 8L;
            }
            int colorResId = selected ? R.color.color_2C69FD : R.color.color_333337;
            // Context.getColor exists only from API 23, so older releases read the color through
            // Resources.
            if (Build.VERSION.SDK_INT < 23) {
                labelColor = this.labelText.getResources().getColor(colorResId);
            } else {
                labelColor = this.labelText.getContext().getColor(colorResId);
            }
            // Only itemSortType or a full refresh (mask 6) changes the label. With a null
            // itemSortType the resource id passed on stays 0.
            if ((mDirtyFlagsInternal & 6L) != 0L) {
                if (itemSortType != null) {
                    dataLabelResId = itemSortType.labelRes;
                }
            }
        }
        if ((mDirtyFlagsInternal & 6L) != 0L) {
            // Example: after setCurrentSortType alone the flags are 1, and 1 & 6 is 0. The label
            // keeps its text resource while its color and the icon still update.
            TextBindingComponent.setTextResource(this.labelText, dataLabelResId);
        }
        if ((mDirtyFlagsInternal  & 7L) != 0L) {
            this.labelText.setTextColor(labelColor);
            RenderBindingComponent.setVisible(this.selectedIcon, selected);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids 14 and 22 match the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller knows the variable does not belong to this layout.
        if (14 == variableId) {
            setItemSortType((SortType) variable);
        } else if (22 == variableId) {
            setCurrentSortType((SortType) variable);
        } else {
            return false;
        }
        return true;
    }
}
