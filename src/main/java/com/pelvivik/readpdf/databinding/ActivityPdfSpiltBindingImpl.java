/*
 * Binds the PDF split screen to a PdfSpiltViewModel and a PdfSpiltActivity. Setters and LiveData
 * callbacks OR bits into mDirtyFlags and request a rebind. executeBindings() takes and clears the
 * bits and re-reads only the selectAction, resultState or loadingState LiveData whose bits are
 * set. It then updates the title text, the action button's enabled state, the second icon's
 * drawable and the click listeners. The constructor maps the layout, clears the binding tags and
 * calls invalidateAll(), so the first pass binds everything.
 */
package com.pelvivik.readpdf.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.bindingcomponent.TextBindingComponent;
import com.pelvivik.readpdf.data.enums.SelectAction;
import com.pelvivik.readpdf.view.pdf.spilt.PdfSpiltActivity;
import com.pelvivik.readpdf.viewmodel.PdfSpiltViewModel;

/**
 * Dirty bits: 0x1 selectAction, 0x2 resultState, 0x4 loadingState, 0x8 activity, 0x10 view model,
 * 0x20 full rebind. 0x40 and 0x80 are only set on the local copy in executeBindings().
 */
public class ActivityPdfSpiltBindingImpl extends ActivityPdfSpiltBinding  {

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
     * Starts with every bit set. The constructor's invalidateAll() call then overwrites this with 0x20.
     */
    public long mDirtyFlags = -1L;

    public ActivityPdfSpiltBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings() fills a seven-entry array: 0 is the root, 1 the first icon, 2 the title, 3
        // the second icon and 4 the action button, while 5 and 6 come from sViewsWithIds, with 6
        // cast to pageList.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityPdfSpiltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[2]
            );
        // The tags the layout set for binding lookup are cleared once the views are mapped.
        this.actionButton.setTag(null);
        this.firstIconButton.setTag(null);
        this.secondIconButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets 0x20, so the first pass recomputes every view.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x20, which every mask in executeBindings() includes.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow updateLiveDataRegistration(): 0 selectAction, 1 resultState, 2
        // loadingState. A true return requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectAction(fieldId);
            case 1 :
                return onChangeViewModelModelFlag(fieldId);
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
    public final boolean onChangeViewModelSelectAction(int fieldId) {
        // field id 0 stands for "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 1, which executeBindings() registers with resultState, and sets 0x2.
     */
    public final boolean onChangeViewModelModelFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(PdfSpiltViewModel ViewModel) {
        // 0x10 is in the masks 0x31, 0x32 and 0x34, so a new view model re-reads all three
        // LiveData values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
    @Override
    public final void setActivity(PdfSpiltActivity Activity) {
        // 0x8 only matches 0x28, so a new activity just resets the click listeners.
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
        synchronized(this) {
            // The bits are taken and zeroed atomically; any bit set during the pass waits for the
            // next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        PdfSpiltViewModel viewModel = mViewModel;
        // viewModel.loadingState
        LiveData viewModelLoadingState = null;
        // viewModel.selectAction
        LiveData viewModelSelectAction = null;
        // viewModel.resultState
        LiveData viewModelResultState = null;
        // viewModel.selectAction.getValue()
        SelectAction viewModelSelectActionE = null;
        // viewModel.selectAction.getValue() == null ? 0 : viewModel.selectAction.getValue().titleResId
        int viewModelSelectActionTitleRes = 0;
        // viewModel.resultState.getValue() == true
        boolean viewModelResultStateEJavaLangBooleanTrue = false;
        // viewModel.loadingState.getValue() == true
        boolean viewModelLoadingStateEJavaLangBooleanTrue = false;
        // activity
        PdfSpiltActivity activity = mActivity;
        // icon of the second button, chosen by the loading state
        Drawable secondIconButtonDrawable = null;

        // 0x37 is the union of the three LiveData masks below; a change to the activity alone
        // skips this whole block.
        if ((dirtyFlags & 0x37L) != 0) {


            // selectAction is observed in slot 0; a null view model or a null value leaves the
            // title resource at 0.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        viewModelSelectAction = viewModel.getSelectAction();
                    }
                updateLiveDataRegistration(0, viewModelSelectAction);


                    if (viewModelSelectAction != null) {
                        viewModelSelectActionE = (SelectAction) viewModelSelectAction.getValue();
                    }

                    if ((viewModelSelectActionE) == (null)) {
                        viewModelSelectActionTitleRes = 0;
                    }
                    else {
                        viewModelSelectActionTitleRes = viewModelSelectActionE.textRes;
                    }
            }
            // A null view model or a null result value unboxes to false, and that false is passed
            // to the action button's setEnabled().
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        viewModelResultState = viewModel.getResultState();
                    }
                updateLiveDataRegistration(1, viewModelResultState);

                viewModelResultStateEJavaLangBooleanTrue = ViewDataBinding.safeUnbox(viewModelResultState != null ? (Boolean) viewModelResultState.getValue() : null);
            }
            // Loading state chooses the second icon's drawable. Example: true gives
            // ic_more_active, while false or null gives ic_more_normal. The drawable is loaded
            // with the button's own context.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        viewModelLoadingState = viewModel.getLoadingState();
                    }
                updateLiveDataRegistration(2, viewModelLoadingState);

                viewModelLoadingStateEJavaLangBooleanTrue = ViewDataBinding.safeUnbox(viewModelLoadingState != null ? (Boolean) viewModelLoadingState.getValue() : null);
                // 0x80 marks loading true and 0x40 false, on the local copy only.
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelLoadingStateEJavaLangBooleanTrue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                if (viewModelLoadingStateEJavaLangBooleanTrue) {
                        secondIconButtonDrawable = AppCompatResources.getDrawable(secondIconButton.getContext(), R.drawable.ic_more_active);
                }
                else {
                        secondIconButtonDrawable = AppCompatResources.getDrawable(secondIconButton.getContext(), R.drawable.ic_more_normal);
                }
            }
        }
        // Runs when the activity changed or on a full rebind; the activity receives clicks from
        // all three buttons.
        if ((dirtyFlags & 0x28L) != 0) {
            RenderBindingComponent.bindClickListener(this.actionButton, activity);
            RenderBindingComponent.bindClickListener(this.firstIconButton, activity);
            RenderBindingComponent.bindClickListener(this.secondIconButton, activity);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Applied whenever result state, view model or the full-rebind bit is set.
            this.actionButton.setEnabled(viewModelResultStateEJavaLangBooleanTrue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Set together with the loading-state read, so the drawable always matches the value
            // just observed.
            this.secondIconButton.setImageDrawable(secondIconButtonDrawable);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Passes 0 when there is no selected action.
            TextBindingComponent.setTextResource(this.titleText, viewModelSelectActionTitleRes);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids 14 and 24 match the ids the setters notify; any other id is reported as unhandled.
        if (14 == variableId) {
            setViewModel((PdfSpiltViewModel) variable);
        } else if (24 == variableId) {
            setActivity((PdfSpiltActivity) variable);
        } else {
            return false;
        }
        return true;
    }
}
