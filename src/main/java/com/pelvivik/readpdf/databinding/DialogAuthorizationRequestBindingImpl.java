/*
 * Attaches the bound dialog as the click handler of the message text and the confirm button. The
 * constructor maps six slots, clears their tags and marks a full refresh. setDialog() sets bit 0x1
 * and schedules a rebind. executeBindings() reattaches both handlers when either that bit or the
 * full-refresh bit 0x2 is set.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.base.BaseBottomDialog;
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;

public class DialogAuthorizationRequestBindingImpl extends DialogAuthorizationRequestBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are views found by id; slots 0 to 2 are the tagged root, the confirm button
        // and the message text.
        sViewsWithIds.put(R.id.id_0238, 3);
        sViewsWithIds.put(R.id.title_text_0582, 4);
        sViewsWithIds.put(R.id.title_view_0179, 5);
    }

    public DialogAuthorizationRequestBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogAuthorizationRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (AppCompatButton) bindings[1]
            );
        this.messageText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so this replaces the all-ones start value with 0x2
        // before any pass.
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
    public final void setDialog(BaseBottomDialog Dialog) {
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
        // No fields are observed, so outside changes never cause a rebind.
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
        BaseBottomDialog dialog = mDialog;
        // Mask 0x3 covers the dialog bit and the full-refresh bit. After setDialog() the flags are
        // 0x1, and 0x1 & 0x3 is 1, so both views are rebound; with no pending bits the pass does
        // nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            RenderBindingComponent.bindClickListener(this.messageText, dialog);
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
        // Id 4 matches the id setDialog() reports; other ids return false.
        if (4 == variableId) {
            setDialog((BaseBottomDialog) variable);
        } else {
            return false;
        }
        return true;
    }
}
