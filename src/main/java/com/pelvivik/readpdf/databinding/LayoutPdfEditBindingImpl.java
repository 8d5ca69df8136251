/*
 * Keeps a PDF edit toolbar in step with three inputs: a shared VIP-state LiveData, the view
 * model's mode LiveData, and the activity that acts as click handler. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and recomputes only the groups whose bits are set. Mode bits
 * drive the enabled state and text colour of the tool views, the VIP bit drives visibility of the
 * two VIP icons, and the activity bit rebinds click listeners. The constructor marks everything
 * dirty, so the first pass fills every view.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.data.enums.PdfMode;
import com.pelvivik.readpdf.utils.VipHelper;
import com.pelvivik.readpdf.view.pdf.PdfPreviewActivity;
import com.pelvivik.readpdf.viewmodel.PdfPreviewViewModel;

public class LayoutPdfEditBindingImpl extends LayoutPdfEditBinding  {

    /**
     * Maps the two views found by resource id to binding slots 15 and 16, after the tagged slots 0
     * to 14; the table is passed to mapBindings in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.add_text, 15);
        sViewsWithIds.put(R.id.edit_text, 16);
    }
    // views
    public final ImageView mboundView10;
    public final TextView mboundView11;
    public final ImageView mboundView13;
    public final TextView mboundView14;
    public final TextView highlightText;
    public final ImageView highlightVipIcon;
    public final ImageView underlineIcon;
    public final TextView underlineText;
    public final ImageView underlineVipIcon;

    public LayoutPdfEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects 17 views from the root into one array indexed by binding slot, and the private
        // constructor then casts the slots into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private LayoutPdfEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 12, 1, 9 and 5 go to the parent's constructor, which holds the views that the
        // lines below read back by name.
        super(bindingComponent, root
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[5]
            );
        // The tags were needed only to find the views for the array, so each one is cleared once
        // its view is held in a field.
        this.cropButton.setTag(null);
        this.rotateButton.setTag(null);
        this.deleteButton.setTag(null);
        this.insertButton.setTag(null);
        this.toolsLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.highlightText = (TextView) bindings[3];
        this.highlightText.setTag(null);
        this.highlightVipIcon = (ImageView) bindings[4];
        this.highlightVipIcon.setTag(null);
        this.underlineIcon = (ImageView) bindings[6];
        this.underlineIcon.setTag(null);
        this.underlineText = (TextView) bindings[7];
        this.underlineText.setTag(null);
        this.underlineVipIcon = (ImageView) bindings[8];
        this.underlineVipIcon.setTag(null);
        // Registers this binding on the root view; invalidateAll then sets the all-dirty bit so
        // the first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Replaces the flags rather than ORing into them, using 0x10, the bit that each group mask
        // in executeBindings (0x11, 0x16, 0x18) includes, so one pass refreshes all groups.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(PdfPreviewViewModel ViewModel) {
        // Bit 0x4 is only in mask 0x16, so the next pass rereads the mode but leaves the VIP icons
        // and click listeners alone; id 14 is the same id that setVariable routes to this setter.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
    @Override
    public final void setActivity(PdfPreviewActivity Activity) {
        // Bit 0x8 is only in mask 0x18, so a new activity rebinds just the four click listeners;
        // id 24 matches setVariable.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the VIP LiveData and 1 is the mode LiveData, matching the slots given
        // to updateLiveDataRegistration in executeBindings; a true result tells the caller a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onVipStateChanged(fieldId);
            case 1 :
                return onChangeViewModelMode(fieldId);
        }
        return false;
    }
    public final boolean onVipStateChanged(int fieldId) {
        // Only field id 0, the LiveData value change, marks bit 0x1, which lies in mask 0x11; any
        // other id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMode(int fieldId) {
        // Same pattern for the mode LiveData, marking bit 0x2, which lies in mask 0x16.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change arriving during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PdfPreviewViewModel viewModel = mViewModel;
        PdfPreviewActivity activity = mActivity;
        LiveData<Boolean> vipHelperVipState = null;
        boolean viewModelModeEqualsPdfModeEDITSELECTUNDERLINE = false;
        LiveData<PdfMode> viewModelMode = null;
        PdfMode viewModelModeGetValue = null;
        boolean viewModelModeEqualsPdfModeEDITDRAW = false;
        boolean viewModelModeEqualsPdfModeEDITSELECTSTRIPPER = false;
        boolean viewModelModeEqualsPdfModeEDITSELECTHIGHLIGHT = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVipHelperVipState = false;

        // Mask 0x11 is the VIP bit plus the all-dirty bit.
        if ((dirtyFlags & 0x11L) != 0L) {
                // read VipHelper.vipState
                vipHelperVipState = VipHelper.INSTANCE.getVipLiveDataCopy();
                // Registering slot 0 on each such pass keeps the binding observing the LiveData
                // the helper now returns. The value is then unboxed with null read as false and
                // negated, so the VIP icons show when the state is false or not yet set.
                updateLiveDataRegistration(0, vipHelperVipState);

                // read !(VipHelper.vipState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVipHelperVipState = !ViewDataBinding.safeUnbox(vipHelperVipState != null ? vipHelperVipState.getValue() : null);
        }
        // Mask 0x16 covers the mode bit, the view-model bit and the all-dirty bit.
        if ((dirtyFlags & 0x16L) != 0L) {
                // A null view model leaves viewModelMode null, so slot 1 is registered with null
                // and every mode flag below stays false.
                if (viewModel != null) {
                    // read viewModel.mode
                    viewModelMode = viewModel.getMode();
                }
                updateLiveDataRegistration(1, viewModelMode);

                // A null LiveData or a null value compares unequal to each mode constant, so each
                // tool view gets false.
                if (viewModelMode != null) {
                    // read viewModel.mode.getValue()
                    viewModelModeGetValue = viewModelMode.getValue();
                }

                // read viewModel.mode.getValue() == PdfMode.EDIT_SELECT_UNDERLINE
                viewModelModeEqualsPdfModeEDITSELECTUNDERLINE = (viewModelModeGetValue) == (PdfMode.EDIT_SELECT_UNDERLINE);
                // read viewModel.mode.getValue() == PdfMode.EDIT_DRAW
                viewModelModeEqualsPdfModeEDITDRAW = (viewModelModeGetValue) == (PdfMode.EDIT_DRAW);
                // read viewModel.mode.getValue() == PdfMode.EDIT_SELECT_STRIPPER
                viewModelModeEqualsPdfModeEDITSELECTSTRIPPER = (viewModelModeGetValue) == (PdfMode.EDIT_SELECT_STRIPPER);
                // read viewModel.mode.getValue() == PdfMode.EDIT_SELECT_HIGHLIGHT
                viewModelModeEqualsPdfModeEDITSELECTHIGHLIGHT = (viewModelModeGetValue) == (PdfMode.EDIT_SELECT_HIGHLIGHT);
        }
        // Mask 0x18 means a new activity or a full refresh; the same activity object is passed as
        // click handler for all four views.
        if ((dirtyFlags & 0x18L) != 0) {
            RenderBindingComponent.bindClickListener(this.rotateButton, activity);
            RenderBindingComponent.bindClickListener(this.deleteButton, activity);
            RenderBindingComponent.bindClickListener(this.insertButton, activity);
            RenderBindingComponent.bindClickListener(this.toolsLayout, activity);
        }
        // Each icon and its label take the same mode comparison. For example, with mode EDIT_DRAW
        // only mboundView13 and mboundView14 receive true and the other six calls receive false.
        if ((dirtyFlags & 0x16L) != 0) {
            RenderBindingComponent.setEnabledState(this.cropButton, viewModelModeEqualsPdfModeEDITSELECTHIGHLIGHT);
            RenderBindingComponent.setEnabledState(this.mboundView10, viewModelModeEqualsPdfModeEDITSELECTSTRIPPER);
            RenderBindingComponent.setTextColorByState(this.mboundView11, viewModelModeEqualsPdfModeEDITSELECTSTRIPPER);
            RenderBindingComponent.setEnabledState(this.mboundView13, viewModelModeEqualsPdfModeEDITDRAW);
            RenderBindingComponent.setTextColorByState(this.mboundView14, viewModelModeEqualsPdfModeEDITDRAW);
            RenderBindingComponent.setTextColorByState(this.highlightText, viewModelModeEqualsPdfModeEDITSELECTHIGHLIGHT);
            RenderBindingComponent.setEnabledState(this.underlineIcon, viewModelModeEqualsPdfModeEDITSELECTUNDERLINE);
            RenderBindingComponent.setTextColorByState(this.underlineText, viewModelModeEqualsPdfModeEDITSELECTUNDERLINE);
        }
        // Both VIP icons share the one negated value computed above.
        if ((dirtyFlags & 0x11L) != 0) {
            RenderBindingComponent.setVisible(this.highlightVipIcon, androidxDatabindingViewDataBindingSafeUnboxVipHelperVipState);
            RenderBindingComponent.setVisible(this.underlineVipIcon, androidxDatabindingViewDataBindingSafeUnboxVipHelperVipState);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): VipHelper.vipState
        flag 1 (0x2L): viewModel.mode
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): activity
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids 14 and 24 are the ids the setters pass to notifyPropertyChanged; any other id
        // returns false to report the variable as not handled by this layout.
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
