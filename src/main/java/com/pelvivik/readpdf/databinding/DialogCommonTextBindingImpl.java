/*
 * Attaches the bound dialog as the click handler of the cancel and confirm buttons. setDialog()
 * ors in bit 0x1 and requests a rebind, and invalidateAll() sets the full-refresh bit 0x2.
 * executeBindings() rebinds both buttons when either bit is pending. The two text views and the
 * frame are only mapped, never written.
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
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.dialog.CommonTextDialog;

public class DialogCommonTextBindingImpl extends DialogCommonTextBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are found by id; slots 0 to 2 are the tagged root and the two buttons.
        sViewsWithIds.put(R.id.container_058b, 3);
        sViewsWithIds.put(R.id.title_view_05cd, 4);
        sViewsWithIds.put(R.id.sub_title_05aa, 5);
    }

    public DialogCommonTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots, so the largest index in sViewsWithIds can be 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogCommonTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[1]
            , (AppCompatButton) bindings[2]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This runs after field initializers, so once construction ends mDirtyFlags holds 0x2
        // rather than all ones.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final void setDialog(CommonTextDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // report the variable change, then schedule a rebind
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing outside the setter can mark the binding dirty.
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
        // dialog
        CommonTextDialog dialog = mDialog;
        // Mask 0x3 catches either bit: after setDialog() the flags are 0x1, and after
        // invalidateAll() they are 0x2, both nonzero under the mask. A pass with no bits set
        // changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            RenderBindingComponent.bindClickListener(this.cancelButton, dialog);
            RenderBindingComponent.bindClickListener(this.confirmButton, dialog);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Id 4 is the one setDialog() reports; anything else returns false.
        if (4 == variableId) {
            setDialog((CommonTextDialog) variable);
        } else {
            return false;
        }
        return true;
    }
}
