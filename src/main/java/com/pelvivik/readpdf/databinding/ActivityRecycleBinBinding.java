/*
 * Base binding for the recycle-bin screen. It holds the eight views the concrete subclass passes
 * in, plus the TrashViewModel and RecycleBinActivity variables. The subclass implements both
 * setters by setting dirty bits and requesting a rebind. Each getter returns the last value set,
 * or null before any set.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelvivik.readpdf.view.recyclebin.RecycleBinActivity;
import com.pelvivik.readpdf.viewmodel.TrashViewModel;

public abstract class ActivityRecycleBinBinding extends ViewDataBinding {
    /**
     * The subclass observes its loading, allSelected, trashList and editMode LiveData fields.
     */
    public TrashViewModel mViewModel;
    public RecycleBinActivity mActivity;
    public final ImageView backButton;
    public final LinearLayout selectLayout;
    public final FrameLayout contentFrame;
    /**
     * The subclass shows this view only while the view model's loading value is true.
     */
    public final CircularProgressIndicator progressIndicator;
    public final LinearLayout restoreLayout;
    /**
     * The subclass shows this view only while edit mode is on and the list has items.
     */
    public final LinearLayout emptyLayout;
    /**
     * The subclass sets this image from edit mode, sets its selected flag from allSelected, and
     * shows it only when the list is non-empty.
     */
    public final ImageView emptyImage;
    /**
     * The subclass shows this list while loading is false or unset.
     */
    public final RecyclerView trashList;

    public ActivityRecycleBinBinding(Object _bindingComponent,
                                     View _root,
                                     ImageView backButton,
                                     LinearLayout selectLayout,
                                     FrameLayout contentFrame,
                                     CircularProgressIndicator progressIndicator,
                                     LinearLayout restoreLayout,
                                     LinearLayout emptyLayout,
                                     ImageView emptyImage,
                                     RecyclerView trashList) {
        // 4 is the number of observer slots (0–3) in which the subclass registers LiveData.
        super(_bindingComponent, _root, 4);
        this.backButton = backButton;
        this.selectLayout = selectLayout;
        this.contentFrame = contentFrame;
        this.progressIndicator = progressIndicator;
        this.restoreLayout = restoreLayout;
        this.emptyLayout = emptyLayout;
        this.emptyImage = emptyImage;
        this.trashList = trashList;
    }

    public abstract void setActivity(RecycleBinActivity activity);

    public abstract void setViewModel(TrashViewModel viewModel);

    /** Returns the activity variable. */
    public RecycleBinActivity getActivity() {
        return mActivity;
    }

    /** Returns the viewModel variable. */
    public TrashViewModel getViewModel() {
        return mViewModel;
    }
}
