package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.data.enums.SortType;

/**
 * Row of the sort list. The implementation shows it as selected when itemSortType equals
 * currentSortType.
 */
public abstract class ItemFileSortBinding extends ViewDataBinding {

    public SortType mItemSortType;

    public SortType mCurrentSortType;

    public abstract void setItemSortType(SortType itemSortType);

    public abstract void setCurrentSortType(SortType currentSortType);

    /**
     * The second argument is the local field count.
     */
    public ItemFileSortBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Returns the itemSortType variable. */
    public SortType getItemSortType() {
        return mItemSortType;
    }

    /** Returns the currentSortType variable. */
    public SortType getCurrentSortType() {
        return mCurrentSortType;
    }
}
