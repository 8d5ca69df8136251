/*
 * Keeps a PDF edit top bar in step with three LiveData values from the view model (search enabled,
 * save enabled and mode) and with the activity that handles clicks. Setters and LiveData callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits
 * under the lock, rereads only the LiveData whose group is dirty, and updates just the views that
 * depend on it. The constructor sets no bits, so nothing is bound until a setter or invalidateAll
 * runs.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.data.enums.PdfMode;
import com.pelvivik.readpdf.utils.PdfModeUtils;
import com.pelvivik.readpdf.view.pdf.PdfPreviewActivity;
import com.pelvivik.readpdf.viewmodel.PdfPreviewViewModel;

public class LayoutPdfEditTopBindingImpl extends LayoutPdfEditTopBinding {

    public LayoutPdfEditTopBindingImpl(Object bindingComponent, View root, ConstraintLayout rootLayout,
            FrameLayout closeContainer, FrameLayout redoContainer, FrameLayout undoContainer,
            ImageView firstIcon, ImageView secondIcon, ImageView modeIcon, TextView modeLabel) {
        super(bindingComponent, root, rootLayout, closeContainer, redoContainer, undoContainer,
            firstIcon, secondIcon, modeIcon, modeLabel);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is the all-dirty bit and is part of each group mask below (0x29, 0x2a,
                // 0x2c, 0x30), so one pass rereads every LiveData and rebinds every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at 0 here, so a fresh instance reports nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(PdfPreviewViewModel ViewModel) {
        // Bit 0x8 is in masks 0x29, 0x2a and 0x2c, so a new view model rereads all three LiveData
        // but does not rebind click listeners; 14 matches the id setVariable routes here.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
    @Override
    public final void setActivity(PdfPreviewActivity Activity) {
        // Bit 0x10 is only in mask 0x30, so a new activity rebinds just the four click listeners.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 match the slots passed to updateLiveDataRegistration for
        // search enabled, save enabled and mode.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchEnabledState(fieldId);
            case 1 :
                return onChangeViewModelSaveEnabledState(fieldId);
            case 2 :
                return onChangeViewModelMode(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSearchEnabledState(int fieldId) {
        // Bit 0x1 belongs only to mask 0x29, so a change here refreshes just firstIcon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSaveEnabledState(int fieldId) {
        // Bit 0x2 belongs only to mask 0x2a, so a change here refreshes just secondIcon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMode(int fieldId) {
        // Bit 0x4 belongs only to mask 0x2c, so a change here refreshes just modeIcon and
        // modeLabel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step keeps a change that lands during the pass for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PdfPreviewViewModel viewModel = mViewModel;
        LiveData<PdfMode> viewModelMode = null;
        LiveData<Boolean> viewModelSearchEnabledState = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSearchEnabledStateGetValue = false;
        PdfPreviewActivity activity = mActivity;
        boolean utilsPdfModeUtilsIsSpecialModeViewModelModeGetValue = false;
        PdfMode viewModelModeGetValue = null;
        LiveData<Boolean> viewModelSaveEnabledState = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSaveEnabledStateGetValue = false;

        // 0x2f is the union of the three read masks, and each inner mask is one LiveData bit plus
        // the view-model bit 0x8 and the all-dirty bit 0x20. For example, flags 0x2 pass 0x2f and
        // 0x2a only, so only saveEnabledState is reread.
        if ((dirtyFlags & 0x2fL) != 0L) {

            if ((dirtyFlags & 0x29L) != 0L) {
                    // Without a view model the LiveData stays null, null is registered in slot 0,
                    // and safeUnbox turns the missing value into false for firstIcon.
                    if (viewModel != null) {
                        // read viewModel.searchEnabledState
                        viewModelSearchEnabledState = viewModel.getSearchEnabledState();
                    }
                    updateLiveDataRegistration(0, viewModelSearchEnabledState);

                    // read viewModel.searchEnabledState.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSearchEnabledStateGetValue = ViewDataBinding.safeUnbox(viewModelSearchEnabledState != null ? viewModelSearchEnabledState.getValue() : null);
            }
            if ((dirtyFlags & 0x2aL) != 0L) {
                    if (viewModel != null) {
                        // read viewModel.saveEnabledState
                        viewModelSaveEnabledState = viewModel.getSaveEnabledState();
                    }
                    updateLiveDataRegistration(1, viewModelSaveEnabledState);

                    // read viewModel.saveEnabledState.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSaveEnabledStateGetValue = ViewDataBinding.safeUnbox(viewModelSaveEnabledState != null ? viewModelSaveEnabledState.getValue() : null);
            }
            if ((dirtyFlags & 0x2cL) != 0L) {
                    // A null view model or an unset mode leaves viewModelModeGetValue null, and
                    // that null is what isSpecialMode receives.
                    if (viewModel != null) {
                        // read viewModel.mode
                        viewModelMode = viewModel.getMode();
                    }
                    updateLiveDataRegistration(2, viewModelMode);

                    if (viewModelMode != null) {
                        // read viewModel.mode.getValue()
                        viewModelModeGetValue = viewModelMode.getValue();
                    }

                    // read PdfModeUtils.isSpecialMode(viewModel.mode.getValue())
                    utilsPdfModeUtilsIsSpecialModeViewModelModeGetValue = PdfModeUtils.isSpecialMode(viewModelModeGetValue);
            }
        }
        // One boolean drives both views: setVisible on the icon and setGone on the label.
        if ((dirtyFlags & 0x2cL) != 0) {
            RenderBindingComponent.setVisible(this.modeIcon, utilsPdfModeUtilsIsSpecialModeViewModelModeGetValue);
            RenderBindingComponent.setGone(this.modeLabel, utilsPdfModeUtilsIsSpecialModeViewModelModeGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            RenderBindingComponent.setEnabledState(this.secondIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelSaveEnabledStateGetValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            RenderBindingComponent.setEnabledState(this.firstIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelSearchEnabledStateGetValue);
        }
        // Mask 0x30 is the activity bit plus the all-dirty bit; the activity is passed as it
        // stands, even when null.
        if ((dirtyFlags & 0x30L) != 0) {
            RenderBindingComponent.bindClickListener(this.rootLayout, activity);
            RenderBindingComponent.bindClickListener(this.closeContainer, activity);
            RenderBindingComponent.bindClickListener(this.redoContainer, activity);
            RenderBindingComponent.bindClickListener(this.undoContainer, activity);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchEnabledState
        flag 1 (0x2L): viewModel.saveEnabledState
        flag 2 (0x4L): viewModel.mode
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): activity
        flag 5 (0x20L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any id other than 14 or 24 returns false, reporting the variable as not handled by this
        // layout.
        if (14 == variableId) {
            setViewModel((PdfPreviewViewModel) variable);
        } else if (24 == variableId) {
            setActivity((PdfPreviewActivity) variable);
        } else {
            return false;
        }
        return true;
    }
}
