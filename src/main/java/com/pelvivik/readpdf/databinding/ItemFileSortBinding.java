package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.data.enums.SortType;

/**
 * Row of the sort list. The implementation shows it as selected when currentSortType equals
 * itemSortType.
 */
public abstract class ItemFileSortBinding extends ViewDataBinding {

    public SortType mCurrentSortType;

    public SortType mItemSortType;

    public abstract void setCurrentSortType(SortType currentSortType);

    public abstract void setItemSortType(SortType itemSortType);

    /**
     * The second argument is the local field count.
     */
    public ItemFileSortBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Returns the currentSortType variable. */
    public SortType getCurrentSortType() {
        return mCurrentSortType;
    }

    /** Returns the itemSortType variable. */
    public SortType getItemSortType() {
        return mItemSortType;
    }
}
