/*
 * Drives the transfer dialog from two variables: isLoading picks the status string shown in
 * tvProgress, and dialog is attached as the click handler of both buttons. Each setter ors in its
 * own bit (0x1 for isLoading, 0x2 for dialog) and requests a rebind, while invalidateAll() sets
 * the full-refresh bit 0x4. executeBindings() takes and clears the bits under the lock and updates
 * only the views whose inputs are dirty, so a loading change does not reattach the button
 * handlers.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.dialog.CloudTransferDialog;

public class DialogCloudTransferBindingImpl extends DialogCloudTransferBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 10 come from view ids; slots 0 to 3 are the tagged root, the progress text,
        // the cancel button and the confirm button.
        sViewsWithIds.put(R.id.container_058b, 4);
        sViewsWithIds.put(R.id.id_0368, 5);
        sViewsWithIds.put(R.id.sub_title_text_05b3, 6);
        sViewsWithIds.put(R.id.tv_hint_05ca, 7);
        sViewsWithIds.put(R.id.sub_title_05aa, 8);
        sViewsWithIds.put(R.id.tv_content_05c2, 9);
        sViewsWithIds.put(R.id.progress_indicator_04de, 10);
    }

    public DialogCloudTransferBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots, indices 0 to 10, matching the highest id index above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private DialogCloudTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[2]
            , (AppCompatButton) bindings[3]
            , (LinearProgressIndicator) bindings[10]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public final void setIsLoading(Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // report the variable change, then schedule a rebind
        notifyPropertyChanged(11);
        requestRebind();
    }
    @Override
    public final void setDialog(CloudTransferDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // isLoading
        Boolean isLoading = mIsLoading;
        // dialog
        CloudTransferDialog dialog = mDialog;
        // status text picked by isLoading
        String statusText = null;
        // isLoading
        boolean isLoading1 = false;

        // Mask 0x5 is the isLoading bit or the full-refresh bit. For example, after
        // setIsLoading(true) the flags are 0x1, so this block runs, while 0x1 & 0x6 below is 0 and
        // the buttons stay untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                // read isLoading
                isLoading1 = safeUnbox(isLoading);
            if((dirtyFlags & 0x5L) != 0) {
                if(isLoading1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // The string is resolved only when this block runs, using the resources of
                // tvProgress.
                statusText = ((isLoading1) ? (tvProgress.getResources().getString(R.string.str_transfer_loading)) : (tvProgress.getResources().getString(R.string.str_transfer_done)));
        }
        // Mask 0x6 is the dialog bit or the full-refresh bit, so both buttons get the current
        // dialog after setDialog() or invalidateAll().
        if ((dirtyFlags & 0x6L) != 0) {
            RenderBindingComponent.bindClickListener(this.cancelButton, dialog);
            RenderBindingComponent.bindClickListener(this.confirmButton, dialog);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // This shares mask 0x5 with the block above, which guarantees statusText was computed
            // before it is set; any other pass leaves the text as it was.
            TextViewBindingAdapter.setText(this.tvProgress, statusText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
        flag 3 (0x8L): isLoading false branch
        flag 4 (0x10L): isLoading true branch
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids 11 and 4 are the same ids the setters report; an unknown id returns false without
        // touching any flag.
        if (11 == variableId) {
            setIsLoading((Boolean) variable);
        } else if (4 == variableId) {
            setDialog((CloudTransferDialog) variable);
        } else {
            return false;
        }
        return true;
    }
}
