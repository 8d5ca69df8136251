/*
 * Binds the file list screen. The action image shows only while the view model's mode LiveData
 * holds MainModel.NORMAL, and the fragment is bound to clicks on the action and placeholder
 * images. setViewModel and setFragment set their dirty bits and request a rebind. A change on the
 * observed mode LiveData reaches onFieldChange and sets bit 0x1, so the next executeBindings reads
 * the mode again. The included no-permission layout gets the same lifecycle owner, is invalidated
 * alongside this binding and is rebound at the end of each pass.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.data.enums.MainModel;
import com.pelvivik.readpdf.view.main.FileListFragment;
import com.pelvivik.readpdf.viewmodel.MainViewModel;

public class FragmentFileListBindingImpl extends FragmentFileListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots in all. The no-permission layout is included under the root in slot 0, and
        // its binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[]{"layout_no_permission"},
            new int[]{3},
            new int[]{R.layout.layout_no_permission});
        // Maps ids to slots 4 to 8. Slots 5 to 8 go to the base as empty text, divider, list and
        // progress indicator; slot 4 is found but not kept.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout_0140, 4);
        sViewsWithIds.put(R.id.empty_text_05b0, 5);
        sViewsWithIds.put(R.id.divider_view_05e6, 6);
        sViewsWithIds.put(R.id.recycler_view_04fc, 7);
        sViewsWithIds.put(R.id.progress_indicator_04de, 8);
    }

    public FragmentFileListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFileListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the placeholder image and slot 2 the action image. Only these two and the root
        // have their binding tags cleared.
        super(bindingComponent, root
            , (LayoutNoPermissionBinding) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (ImageView) bindings[1]
            , (CircularProgressIndicator) bindings[8]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[5]
            , (View) bindings[6]
            );
        setContainedBinding(this.noPermissionLayout);
        this.actionImage.setTag(null);
        this.placeholderImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so LiveData in the included layout follows the same lifecycle.
        this.noPermissionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the full-bind bit 0x10. The included layout is invalidated too, because its
                // dirty state is its own.
                mDirtyFlags = 0x10L;
        }
        this.noPermissionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (noPermissionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notify ids 14 and 24 match the ids setVariable routes to these two setters.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public final void setFragment(FileListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the mode LiveData registered in executeBindings; slot 1 is the included
        // layout, per the flag map.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelModeData(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Any change on the mode LiveData, reported as field id 0, sets bit 0x1. That bit is inside
     * mask 0x19, so visibility is computed again.
     */
    public final boolean onChangeViewModelModeData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FileListFragment fragment = this.mFragment;
        MainViewModel viewModel = this.mViewModel;
        boolean viewModelModeDataIsNormal = false;

        // Mask 0x19 is bits 0x1, 0x8 and 0x10: the mode data changed, a new view model was set, or
        // a full bind was requested.
        if ((dirtyFlags & 0x19L) != 0) {
                // Stays null when no view model is set. A null LiveData, a null value or any mode
                // other than NORMAL leaves the flag false and hides the action image.
                MutableLiveData viewModelModeData = null;
                if (viewModel != null) {
                    // read viewModel.modeData
                    viewModelModeData = viewModel.modeData;
                }
                // Re-registering slot 0 makes the binding observe the current view model's
                // LiveData. Passing null stops observing the previous one.
                updateLiveDataRegistration(0, viewModelModeData);
                // read viewModel.modeData.getValue() == MainModel.NORMAL
                if ((viewModelModeData != null ? (MainModel) viewModelModeData.getValue() : null) == MainModel.NORMAL) {
                    viewModelModeDataIsNormal = true;
                }
        }
        // Mask 0x14 is the fragment bit 0x4 plus the full-bind bit. The fragment is handed to
        // bindClickListener for both images again whenever it changes.
        if ((dirtyFlags & 0x14L) != 0) {
            RenderBindingComponent.bindClickListener(this.actionImage, fragment);
            RenderBindingComponent.bindClickListener(this.placeholderImage, fragment);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            RenderBindingComponent.setVisible(this.actionImage, viewModelModeDataIsNormal);
        }
        // The included binding is rebound after this binding's own views.
        executeBindingsOn(this.noPermissionLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.modeData
        flag 1 (0x2L): noPermissionLayout
        flag 2 (0x4L): fragment
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only ids 14 and 24 are accepted; any other id returns false.
        if (14 == variableId) {
            setViewModel((MainViewModel) variable);
        } else if (24 == variableId) {
            setFragment((FileListFragment) variable);
        } else {
            return false;
        }
        return true;
    }
}
