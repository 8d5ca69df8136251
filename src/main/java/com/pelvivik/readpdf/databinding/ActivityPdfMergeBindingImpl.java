/*
 * Binds the PDF merge screen to a PdfMergeViewModel and a PdfMergeActivity. Setters and LiveData
 * callbacks OR bits into mDirtyFlags: 0x1 enabledFlag, 0x2 selectAction, 0x4 activity, 0x8 view
 * model and 0x10 full rebind. They then request a rebind. executeBindings() takes and clears those
 * bits, re-reads only the affected LiveData, and updates the merge button's enabled state, the
 * title text, the click listeners and the insets. The constructor maps the layout, clears binding
 * tags and calls invalidateAll(), so the first pass binds everything.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.bindingcomponent.TextBindingComponent;
import com.pelvivik.readpdf.data.enums.SelectAction;
import com.pelvivik.readpdf.view.pdf.merge.PdfMergeActivity;
import com.pelvivik.readpdf.viewmodel.PdfMergeViewModel;

public class ActivityPdfMergeBindingImpl extends ActivityPdfMergeBinding  {

    /**
     * contentLayout and swipeRefresh have ids but no expressions; they take binding indices 5 and
     * 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.swipeRefresh, 6);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll() call then overwrites this with 0x10.
     */
    public long mDirtyFlags = -1L;
    /**
     * Root view of the layout, kept for the status bar offset applied on a full rebind.
     */
    public final ConstraintLayout mboundView0;

    public ActivityPdfMergeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings() walks the view tree into a seven-entry array: index 0 is the root, 1 to 4
        // are the views with expressions, and 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityPdfMergeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[3]
            , (AppCompatButton) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[2]
            );
        // The tags the layout set for binding lookup are cleared once the views are mapped.
        this.addButton.setTag(null);
        this.mergeButton.setTag(null);
        this.backButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets 0x10, so the first executeBindings() applies every view update.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any dirty bit is set; there is no included binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is enabledFlag and slot 1 is selectAction, as registered in
            // executeBindings(); a field id other than 0 is ignored.
            case 0 :
                return onChangeViewModelEnabledFlag(fieldId);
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
    public final boolean onChangeViewModelEnabledFlag(int fieldId) {
        // field id 0 stands for "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(PdfMergeViewModel ViewModel) {
        // Bit 0x8 is in both masks 0x19 and 0x1a, so a new view model re-reads both LiveData
        // values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
    @Override
    public final void setActivity(PdfMergeActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and zeroed atomically; any bit set during the pass waits for the
            // next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // activity
        PdfMergeActivity activity = mActivity;
        // viewModel
        PdfMergeViewModel viewModel = mViewModel;
        // viewModel.selectAction
        MutableLiveData viewModelSelectAction = null;
        // viewModel.enabledFlag
        MutableLiveData viewModelEnabledFlag = null;
        // viewModel.selectAction.getValue().titleResId, 0 when there is none
        int viewModelSelectActionTitleRes = 0;
        // viewModel.selectAction.getValue()
        SelectAction viewModelSelectActionE = null;
        // viewModel.enabledFlag.getValue() == true
        boolean viewModelEnabledFlagEJavaLangBooleanTrue = false;

        // 0x1b is the union of the two LiveData masks below, so a change to the activity alone
        // (0x4) skips all LiveData work.
        if ((dirtyFlags & 0x1bL) != 0) {


            // A null view model or a null value unboxes to false, and that false is passed to the
            // merge button's setEnabled().
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        viewModelEnabledFlag = viewModel.getEnabledFlag();
                    }
                updateLiveDataRegistration(0, viewModelEnabledFlag);

                viewModelEnabledFlagEJavaLangBooleanTrue = ViewDataBinding.safeUnbox(viewModelEnabledFlag != null ? (Boolean) viewModelEnabledFlag.getValue() : null);
            }
            // Example: selectAction changes and sets 0x2; 0x1a matches, slot 1 is observed again
            // and the title resource is read, staying 0 when the value is null.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelSelectAction = viewModel.getSelectAction();
                    }
                updateLiveDataRegistration(1, viewModelSelectAction);


                    if (viewModelSelectAction != null) {
                        viewModelSelectActionE = (SelectAction) viewModelSelectAction.getValue();
                    }

                    if (viewModelSelectActionE != null) {
                        viewModelSelectActionTitleRes = viewModelSelectActionE.textRes;
                    }
            }
        }
        // 0x14 matches when the activity changed or on a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {
            RenderBindingComponent.bindClickListener(this.addButton, activity);
            RenderBindingComponent.bindClickListener(this.mergeButton, activity);
            RenderBindingComponent.bindClickListener(this.backButton, activity);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mergeButton.setEnabled(viewModelEnabledFlagEJavaLangBooleanTrue);
        }
        // Only on a full rebind: the merge button gets inset adjustment with true, and the root
        // gets a status bar offset with false.
        if ((dirtyFlags & 0x10L) != 0) {
            RenderBindingComponent.setWindowInsetsAdjust(this.mergeButton, true);
            RenderBindingComponent.setStatusBarOffset(this.mboundView0, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs when selectAction, the view model or the full-rebind bit changed; passes 0 when
            // there is no action.
            TextBindingComponent.setTextResource(this.titleText, viewModelSelectActionTitleRes);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids 14 and 24 match the ids the setters notify; any other id is reported as unhandled.
        if (14 == variableId) {
            setViewModel((PdfMergeViewModel) variable);
        } else if (24 == variableId) {
            setActivity((PdfMergeActivity) variable);
        } else {
            return false;
        }
        return true;
    }
}
