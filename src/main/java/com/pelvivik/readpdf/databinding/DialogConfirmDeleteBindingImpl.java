/*
 * Binds a confirm-delete layout with two buttons. The confirm button gets the bound dialog as its
 * click handler, and the other button, kept as mboundView1, gets a callback that dismisses the
 * dialog. setDialog() ors in bit 0x1 and invalidateAll() sets the full-refresh bit 0x2.
 * executeBindings() reattaches the confirm handler on either bit but the dismiss callback only on
 * a full refresh, because the callback reads mDialog when clicked.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.base.BaseBottomDialog;
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.generated.callback.OnClickListener;

public class DialogConfirmDeleteBindingImpl extends DialogConfirmDeleteBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 come from ids; slots 0 to 2 are the tagged root, the dismiss button and
        // the confirm button.
        sViewsWithIds.put(R.id.container_058b, 3);
        sViewsWithIds.put(R.id.title_view_0179, 4);
    }
    // views
    public final AppCompatButton mboundView1;
    // listeners
    public final OnClickListener mCallback1;

    public DialogConfirmDeleteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogConfirmDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[2]
            , (FrameLayout) bindings[3]
            );
        this.confirmButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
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
        // Mask 0x3: after setDialog() the flags are 0x1, so only this block runs and the dismiss
        // callback stays as it was attached.
        if ((dirtyFlags & 0x3L) != 0) {
            RenderBindingComponent.bindClickListener(this.confirmButton, dialog);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            RenderBindingComponent.bindClickListener(this.mboundView1, this.mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0) {
        // localize variables for thread safety
        // dialog
        BaseBottomDialog dialog = mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        // The argument is not checked because only callback id 1 exists; with no dialog bound, the
        // click does nothing.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {



            // dismissSafely() is called on the dialog read at click time, so a dialog set after
            // the last pass is still the one dismissed.
            dialog.dismissSafely();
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
        // Id 4 matches the id that setDialog() passes to notifyPropertyChanged(); other ids return
        // false.
        if (4 == variableId) {
            setDialog((BaseBottomDialog) variable);
        } else {
            return false;
        }
        return true;
    }
}
