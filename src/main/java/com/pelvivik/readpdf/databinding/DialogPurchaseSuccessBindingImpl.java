/*
 * Binds the purchase success layout to a PurchaseSuccessDialog, which becomes the click handler of
 * both the icon view and the confirm button. setDialog sets bit 0x1 and invalidateAll sets bit
 * 0x2. executeBindings copies and clears them under the lock and rebinds both listeners if either
 * bit was set. The constructor queues a first pass, so both views get a listener even while the
 * dialog is still null.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.dialog.PurchaseSuccessDialog;

public class DialogPurchaseSuccessBindingImpl extends DialogPurchaseSuccessBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The two views with these ids fill slots 3 and 4. They are not kept, because neither is
        // bound.
        sViewsWithIds.put(R.id.id_034b, 3);
        sViewsWithIds.put(R.id.id_0329, 4);
    }

    public DialogPurchaseSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogPurchaseSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the icon and slot 2 the confirm button, and both casts depend on the layout's
        // tag order.
        super(root
            , (ImageView) bindings[1]
            , (AppCompatButton) bindings[2]
            , bindingComponent
            );
        // The tag is cleared on the root and on both bound views, because each carried a binding
        // tag.
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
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
    public final void setDialog(@Nullable PurchaseSuccessDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 24 is the id that setVariable accepts.
        notifyPropertyChanged(24);
        super.requestRebind();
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
        PurchaseSuccessDialog dialog = mDialog;

        // Both views receive the same dialog object. A null dialog is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
                    RenderBindingComponent.bindClickListener(this.iconView, dialog);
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
        // Id 24 routes to setDialog. Other ids return false.
        if (24 == variableId) {
            setDialog((PurchaseSuccessDialog) variable);
        } else {
            return false;
        }
        return true;
    }
}
