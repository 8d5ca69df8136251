/*
 * Binds the recycle-bin layout to a TrashViewModel and a RecycleBinActivity. Four LiveData fields
 * of the view model sit in observer slots 0–3, and every change they report sets a dirty bit
 * through onFieldChange. Setting either variable, or calling invalidateAll, sets its own bit and
 * requests a rebind. executeBindings snapshots and clears the bits, reads only the LiveData the
 * bits call for, and records branch outcomes as extra local bits. It then updates visibility,
 * selection, click listeners and the toggle image only for views whose inputs changed.
 */
package com.pelvivik.readpdf.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.view.recyclebin.RecycleBinActivity;
import com.pelvivik.readpdf.viewmodel.TrashViewModel;

import java.util.List;

public class ActivityRecycleBinBindingImpl extends ActivityRecycleBinBinding {

    /**
     * Slots 11 and 12 hold views that have ids but no expressions; slot 10 holds an included ad
     * layout that is bound separately.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public final ConstraintLayout mboundView3;

    /**
     * Bits are 0x1 loading, 0x2 allSelected, 0x4 list, 0x8 editMode, 0x10 view model set, 0x20
     * activity set and 0x40 full invalidate. Bits 0x80–0x1000 exist only in the local copy inside
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_058b, 11);
        sViewsWithIds.put(R.id.ad_container_0138, 12);
    }

    public ActivityRecycleBinBindingImpl(DataBindingComponent bindingComponent,
                                         View root) {

        // 13 is the slot count: tagged views take slots 0–10 and id-only views take slots 11–12.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ActivityRecycleBinBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, (ImageView) bindings[1]
                , (LinearLayout) bindings[8]
                , (FrameLayout) bindings[9]
                , (CircularProgressIndicator) bindings[4]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[6]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[5]
        );
        ConstraintLayout adContainer = (ConstraintLayout) bindings[12];
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[11];
        this.backButton.setTag(null);
        this.selectLayout.setTag(null);
        this.contentFrame.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        // The ad layout's binding is not kept, so this object never invalidates or executes it
        // later.
        Object adView = bindings[10];
        if (adView != null) {
            LayoutAdBinding.bind((View) adView);
        }
        this.progressIndicator.setTag(null);
        this.restoreLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.emptyImage.setTag(null);
        this.trashList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setActivity(RecycleBinActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setViewModel(TrashViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    /**
     * Handles observer slot 1, the allSelected LiveData: field id 0 sets bit 0x2.
     */
    public final boolean onChangeViewModelCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles observer slot 0, the loading LiveData: field id 0 sets bit 0x1.
     */
    public final boolean onChangeViewModelEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles observer slot 2, the trashList LiveData: field id 0 sets bit 0x4.
     */
    public final boolean onChangeViewModelList(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TrashViewModel viewModel = this.mViewModel;
        RecycleBinActivity activity = this.mActivity;
        Boolean editModeValue = null;
        List items = null;
        boolean loading;
        boolean notLoading;
        boolean allSelected;
        int hasItemList;
        MutableLiveData editModeData;
        boolean editMode;
        Drawable buttonDrawable;
        // 0x5f is every bit except the activity bit 0x20. For example, a pass with only 0x20 set
        // skips all LiveData reads.
        if ((dirtyFlags & 0x5fL) != 0L) {
            // 0x51 is loading, view model or full invalidate.
            if ((dirtyFlags & 0x51L) != 0L) {
                MutableLiveData loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.loading;
                } else {
                    loadingData = null;
                }
                // Registering in slot 0 makes later value changes come back through onFieldChange;
                // passing null clears the slot.
                updateLiveDataRegistration(0, loadingData);
                // safeUnbox turns a null value into false, so missing data hides the progress
                // indicator and shows the list.
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                notLoading = !loading;
            } else {
                loading = false;
                notLoading = false;
            }
            if ((dirtyFlags & 0x52L) != 0L) {
                MediatorLiveData allSelectedData;
                if (viewModel != null) {
                    allSelectedData = viewModel.allSelected;
                } else {
                    allSelectedData = null;
                }
                // Slot 1 feeds onChangeViewModelCount, which sets bit 0x2.
                updateLiveDataRegistration(1, allSelectedData);
                allSelected = ViewDataBinding.safeUnbox(allSelectedData != null ? (Boolean) allSelectedData.getValue() : null);
            } else {
                allSelected = false;
            }
            // 0x5c is 0x4 | 0x8 | 0x10 | 0x40, so the list is re-read when edit mode changes too,
            // because the edit-mode layout also depends on whether items exist.
            long listFlags = dirtyFlags & 0x5cL;
            if (listFlags != 0L) {
                MutableLiveData itemsData;
                if (viewModel != null) {
                    itemsData = viewModel.trashList;
                } else {
                    itemsData = null;
                }
                updateLiveDataRegistration(2, itemsData);
                if (itemsData != null) {
                    items = (List) itemsData.getValue();
                } else {
                    items = null;
                }
                if (items != null) {
                    hasItemList = 1;
                } else {
                    hasItemList = 0;
                }
                // Bit 0x400 records a non-null list and 0x200 a null one; only 0x400 later allows
                // isEmpty to be called.
                if (listFlags != 0L) {
                    if (hasItemList != 0) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            } else {
                items = null;
                hasItemList = 0;
            }
            // 0x58 is editMode, view model or full invalidate.
            long editModeFlags = dirtyFlags & 0x58L;
            if (editModeFlags != 0L) {
                if (viewModel != null) {
                    editModeData = viewModel.editMode;
                } else {
                    editModeData = null;
                }
                updateLiveDataRegistration(3, editModeData);
                if (editModeData != null) {
                    editModeValue = (Boolean) editModeData.getValue();
                }
                editMode = ViewDataBinding.safeUnbox(editModeValue);
                if (editModeFlags != 0L) {
                    if (editMode) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // The drawable resource is chosen from the edit-mode value, resolved against the
                // image's own context.
                buttonDrawable = AppCompatResources.getDrawable(this.emptyImage.getContext(), editMode ? R.drawable.ic_select_edit_mode : R.drawable.ic_select_normal_mode);
            } else {
                editModeData = null;
                buttonDrawable = null;
                editMode = false;
                editModeValue = null;
            }
        } else {
            editModeData = null;
            editModeValue = null;
            buttonDrawable = null;
            editMode = false;
            loading = false;
            notLoading = false;
            hasItemList = 0;
            allSelected = false;
        }
        boolean hasItems;
        // For example, a list of 3 items has 0x400 set and gives hasItems true, while a null list
        // has 0x200 set and gives false without calling isEmpty.
        if ((dirtyFlags & 0x400L) != 0L) {
            hasItems = !(items != null ? items.isEmpty() : false);
        } else {
            hasItems = false;
        }
        long listFlags = dirtyFlags & 0x5cL;
        if (listFlags != 0L) {
            if (hasItemList == 0) {
                hasItems = false;
            }
            if (listFlags != 0L) {
                if (hasItems) {
                    // Bit 0x1000 marks a non-empty list, which forces the re-read of edit mode
                    // below.
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            hasItems = false;
        }
        // With only 0x4 set and a non-empty list, the earlier 0x58 block was skipped, so edit mode
        // is read and slot 3 registered here.
        if ((dirtyFlags & 0x1000L) != 0L) {
            if (viewModel != null) {
                editModeData = viewModel.editMode;
            }
            updateLiveDataRegistration(3, editModeData);
            // If the LiveData is null, the value captured earlier is used, or false if none was
            // captured.
            editMode = ViewDataBinding.safeUnbox(editModeData != null ? (Boolean) editModeData.getValue() : editModeValue);
            if ((dirtyFlags & 0x58L) != 0L) {
                dirtyFlags |= editMode ? 0x100L : 0x80L;
            }
        }
        // the action layout is only shown in edit mode while the list has items
        long actionFlags = dirtyFlags & 0x5cL;
        if (actionFlags == 0L || !hasItems) {
            editMode = false;
        }
        // 0x60 means the activity was set or everything was invalidated.
        if ((dirtyFlags & 0x60L) != 0L) {
            RenderBindingComponent.bindClickListener(backButton, activity);
            RenderBindingComponent.bindClickListener(selectLayout, activity);
            RenderBindingComponent.bindClickListener(restoreLayout, activity);
            RenderBindingComponent.bindClickListener(emptyImage, activity);
        }
        // Inset handling depends only on the layout, so it runs only after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0L) {
            RenderBindingComponent.setStatusBarOffset(mboundView0, false);
            RenderBindingComponent.setWindowInsetsAdjust(mboundView3, false);
        }
        // The progress indicator and the list always receive opposite visibilities.
        if ((dirtyFlags & 0x51L) != 0L) {
            RenderBindingComponent.setVisible(progressIndicator, loading);
            RenderBindingComponent.setVisible(trashList, notLoading);
        }
        if (actionFlags != 0L) {
            // By this point editMode is true only when edit mode is on and the list has items.
            RenderBindingComponent.setVisible(emptyLayout, editMode);
        }
        if ((dirtyFlags & 0x52L) != 0L) {
            // Reapplied whenever allSelected, the view model or the whole binding changes.
            RenderBindingComponent.setSelectedFlag(emptyImage, allSelected);
        }
        // 0x54 is list, view model or full invalidate; a null or empty list hides the image.
        if ((dirtyFlags & 0x54L) != 0L) {
            RenderBindingComponent.setVisible(emptyImage, hasItems);
        }
        if ((dirtyFlags & 0x58L) != 0L) {
            // buttonDrawable is computed under the same 0x58 mask, so the value set here matches
            // the current edit mode.
            emptyImage.setImageDrawable(buttonDrawable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x40 alone still rebinds every view, because each mask tested in
            // executeBindings includes 0x40.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0–3 map to bits 0x1, 0x2, 0x4 and 0x8; any other slot, or any field id other than
        // 0, reports no change.
        switch (localFieldId) {
            case 0:
                LiveData object0 = (LiveData) object;
                return onChangeViewModelEnabled(fieldId);
            case 1:
                LiveData object1 = (LiveData) object;
                return onChangeViewModelCount(fieldId);
            case 2:
                LiveData object2 = (LiveData) object;
                return onChangeViewModelList(fieldId);
            case 3:
                LiveData object3 = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // 24 is the activity id and 26 the view model id, matching the ids used in
        // notifyPropertyChanged.
        if (24 == variableId) {
            setActivity((RecycleBinActivity) variable);
        } else if (26 == variableId) {
            setViewModel((TrashViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
