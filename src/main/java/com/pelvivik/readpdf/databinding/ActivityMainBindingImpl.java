/*
 * Keeps the main screen's views in step with a MainViewModel and a MainActivity. Setters and
 * LiveData callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings() later
 * takes and clears those bits under the lock, re-reads only the LiveData whose bits are set, and
 * pushes the results into the toolbar icon, the included multi-operate layout and the bottom
 * navigation. The included layout is a child binding: lifecycle owner, invalidation and pending
 * checks are passed on to it, and it is bound at the end of every pass.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.data.enums.MainModel;
import com.pelvivik.readpdf.view.main.MainActivity;
import com.pelvivik.readpdf.viewmodel.MainViewModel;

/**
 * Binds MainViewModel and MainActivity to the main screen. Dirty bits: 0x1 permissionGrantedData,
 * 0x2 included layout, 0x4 modeData, 0x8 activity, 0x10 view model, 0x20 full rebind. 0x40 and
 * 0x80 are only set on the local copy inside executeBindings().
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Nine binding indices in all; the view at index 3 holds the layout_multi_operate include,
     * whose child binding takes index 7.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expressions; the view pager is mapped to index 8 so it
     * can be handed to the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(3, new String[] {"layout_multi_operate"}, new int[] {7}, new int[] {R.layout.layout_multi_operate});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 8);
    }

    /**
     * Unlike the other implementations here, this constructor neither clears view tags nor calls
     * invalidateAll(). mDirtyFlags starts at 0 until invalidateAll() is called.
     */
    public ActivityMainBindingImpl(Object bindingComponent, View root
            , ConstraintLayout rootLayout
            , FrameLayout navigationFrame
            , FrameLayout contentFrame
            , AppCompatImageView toolbarIcon
            , LayoutMultiOperateBinding multiOperate
            , ConstraintLayout bottomLayout
            , BottomNavigationView bottomNavigation
            , ViewPager2 viewPager
            ) {
        super(bindingComponent, root, rootLayout, navigationFrame, contentFrame, toolbarIcon, multiOperate,
                bottomLayout, bottomNavigation, viewPager);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed on to the included binding so that its LiveData observers follow the same
        // lifecycle as this binding's own.
        super.setLifecycleOwner(lifecycleOwner);
        multiOperate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                // Pending if this binding has dirty bits or the included one still has work, since
                // both are bound in the same pass.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            if (multiOperate.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them: 0x20 is part of every mask tested in
                // executeBindings(), so all views are recomputed, and the included binding is
                // invalidated as well.
                mDirtyFlags = 32L;
        }
        multiOperate.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot numbers are the ones passed to updateLiveDataRegistration(): 0 is
            // permissionGrantedData and 2 is modeData, while slot 1 goes to the included-layout
            // handler. A true return tells the framework that a rebind is needed; a field id other
            // than 0 is ignored.
            case 0 :
                return onChangeModelStatus(fieldId);
            case 1 :
                return onChangeIncludedLayout(fieldId);
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * Sets 0x2, which no mask in executeBindings() tests. It still makes hasPendingBindings()
     * true, and the included views are refreshed through executeBindingsOn().
     */
    public final boolean onChangeIncludedLayout(int fieldId) {
        // field id 0 stands for "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for slot 0, which executeBindings() registers as permissionGrantedData.
     */
    public final boolean onChangeModelStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(MainViewModel ViewModel) {
        // notifyPropertyChanged(14) uses the same id that setVariable() maps to this setter;
        // requestRebind() schedules executeBindings() rather than running it now.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
    @Override
    public final void setActivity(MainActivity Activity) {
        // Only the click listener depends on the activity, so its bit 0x8 matches just the 0x28
        // mask.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that any bit set while this pass runs survives
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // activity
        MainActivity activity = mActivity;
        // viewModel.modeData
        MutableLiveData viewModelModeData = null;
        // viewModel.permissionGrantedData
        MutableLiveData viewModelPermissionGrantedData = null;
        // viewModel
        MainViewModel viewModel = mViewModel;
        // viewModel.modeData.getValue()
        MainModel viewModelModeDataE = null;
        // viewModel.permissionGrantedData.getValue() == true
        boolean viewModelPermissionGrantedDataEJavaLangBooleanTrue = false;
        // viewModel.modeData.getValue() == MainModel.SELECT
        boolean viewModelModeDataEOne = false;
        // viewModel.modeData.getValue() == MainModel.NORMAL
        boolean viewModelModeDataEOne1 = false;

        // 0x35 covers permission data, mode data, view model and full rebind.
        // updateLiveDataRegistration() moves the observer in slot 0 to the current LiveData, or
        // drops it when the view model is null. safeUnbox turns a null value into false.
        if ((dirtyFlags & 0x35L) != 0) {
                if (viewModel != null) {
                    viewModelPermissionGrantedData = viewModel.permissionGrantedData;
                }
            updateLiveDataRegistration(0, viewModelPermissionGrantedData);

            viewModelPermissionGrantedDataEJavaLangBooleanTrue = ViewDataBinding.safeUnbox(viewModelPermissionGrantedData != null ? (Boolean) viewModelPermissionGrantedData.getValue() : null);
            // 0x80 marks permission granted and 0x40 not granted; only 0x80 is read below.
            if ((dirtyFlags & 0x35L) != 0) {
                if (viewModelPermissionGrantedDataEJavaLangBooleanTrue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // 0x34 leaves out the permission bit, so a change to permission alone skips this block
            // and leaves multiOperate and bottomNavigation as they were.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        viewModelModeData = viewModel.modeData;
                    }
                updateLiveDataRegistration(2, viewModelModeData);

                    if (viewModelModeData != null) {
                        viewModelModeDataE = (MainModel) viewModelModeData.getValue();
                    }

                // A null view model or a null mode value makes both comparisons false.
                viewModelModeDataEOne = (viewModelModeDataE) == (MainModel.SELECT);
                viewModelModeDataEOne1 = (viewModelModeDataE) == (MainModel.NORMAL);
            }
        }
        // When permission is granted the NORMAL test is needed even if 0x34 was clear, so modeData
        // is read and observed again here. Example: only 0x1 is dirty and permission is true,
        // giving 0x81; the toolbar icon then becomes visible only if the mode is NORMAL.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    viewModelModeData = viewModel.modeData;
                }
            updateLiveDataRegistration(2, viewModelModeData);

            viewModelModeDataEOne1 = (viewModelModeData != null ? (MainModel) viewModelModeData.getValue() : viewModelModeDataE) == (MainModel.NORMAL);
        }
        // the toolbar icon is only shown once permission is granted and the mode is NORMAL
        boolean toolbarIconVisible = (dirtyFlags & 0x35L) != 0 && viewModelPermissionGrantedDataEJavaLangBooleanTrue ? viewModelModeDataEOne1 : false;
        // 0x20 is set only by invalidateAll(), so inset and status bar handling is applied once per full
        // rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full rebind: inset adjustment on the root and a status bar offset on
            // the navigation frame, both passed false.
            RenderBindingComponent.setWindowInsetsAdjust(this.rootLayout, false);
            RenderBindingComponent.setStatusBarOffset(this.navigationFrame, false);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The activity is the click target; the listener is reset when the activity changes or
            // on a full rebind.
            RenderBindingComponent.bindClickListener(this.toolbarIcon, activity);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            RenderBindingComponent.setVisible(this.toolbarIcon, toolbarIconVisible);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // SELECT drives the include and NORMAL drives the bottom navigation; any other or null
            // mode passes false to both.
            RenderBindingComponent.setVisible(this.multiOperate.getRoot(), viewModelModeDataEOne);
            RenderBindingComponent.setVisible(this.bottomNavigation, viewModelModeDataEOne1);
        }
        // The included binding runs its own pending bindings at the end of every pass, whatever
        // bits were set here.
        executeBindingsOn(multiOperate);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids 14 and 24 match the notifyPropertyChanged() calls in the setters; any other id
        // returns false, so the caller knows the variable was not handled.
        if (14 == variableId) {
            setViewModel((MainViewModel) variable);
        } else if (24 == variableId) {
            setActivity((MainActivity) variable);
        } else {
            return false;
        }
        return true;
    }
}
