/*
 * Binds the exit dialog's two buttons to the current dialog. Whenever the dialog changes,
 * executeBindings hands the dialog object to the confirm button as its click target, and on a full
 * rebind it attaches one fixed callback to the cancel button. That callback ends in onItemClick,
 * which dismisses whichever dialog is stored at click time. Flag 0x1 marks a new dialog and 0x2 a
 * full rebind.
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
import com.pelvivik.readpdf.base.BaseBottomDialog;
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.generated.callback.OnClickListener;

public class DialogExitAppBindingImpl extends DialogExitAppBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty flags
    public long mDirtyFlags = -1L;
    public final AppCompatButton cancelButton;
    public final OnClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.linear_layout, 5);
    }

    public DialogExitAppBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: indices 0 to 3 hold bound views, 4 holds the layout passed to
        // LayoutAdBinding.bind, and 5 holds the id-only view from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogExitAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[2]
            , (FrameLayout) bindings[1]
            );
        // View without a field of its own, only checked for its type
        TextView linearLayoutView = (TextView) bindings[5];
        this.confirmButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        Object adLayout = bindings[4];
        // The ad layout's slot may be empty, so it is bound only when present.
        if (adLayout != null) {
            LayoutAdBinding.bind((View) adLayout);
        }
        this.cancelButton = (AppCompatButton) bindings[3];
        this.cancelButton.setTag(null);
        this.nativeAdsContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setDialog(BaseBottomDialog dialog) {
        this.mDialog = dialog;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        // The source id is ignored because only one callback exists; with no dialog set, the click
        // does nothing.
        BaseBottomDialog dialog = mDialog;
        if (dialog != null) {
            dialog.dismissSafely();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BaseBottomDialog dialog = mDialog;
        // Mask 3 covers a new dialog or a full rebind, so the confirm button always gets the
        // latest dialog.
        if ((3L & dirtyFlags) != 0L) {
            RenderBindingComponent.bindClickListener(confirmButton, dialog);
        }
        // The cancel callback never changes, so only the full-rebind bit 2 attaches it.
        if ((dirtyFlags & 2L) != 0L) {
            RenderBindingComponent.bindClickListener(cancelButton, mCallback1);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only bit 2 is set, but the mask 3 test above still rebinds the confirm button.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (4 == variableId) {
            setDialog((BaseBottomDialog) variable);
        } else {
            return false;
        }
        return true;
    }
}
