/*
 * Binds two click paths on the permission request layout. The action button gets the current
 * dialog through RenderBindingComponent.bindClickListener whenever either dirty bit is set.
 * mboundView1 gets mCallback18, a generated listener with source id 1 that calls back onItemClick
 * on this binding. Because onItemClick reads mDialog at click time and calls dismissSafely, that
 * button closes whichever dialog is current, even one set after the listener was bound.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.base.BaseBottomDialog;
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.generated.callback.OnClickListener;

public class DialogPermissionRequestBindingImpl extends DialogPermissionRequestBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The container and the title view reach slots 3 and 4 by id. Only the container is passed
        // to the base class.
        sViewsWithIds.put(R.id.container_058b, 3);
        sViewsWithIds.put(R.id.title_view_0179, 4);
    }
    // views
    @NonNull
    public final AppCompatButton mboundView1;
    // listeners
    public final OnClickListener mCallback18;

    public DialogPermissionRequestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogPermissionRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the action button and slot 3 the container.
        super(bindingComponent, root
            , (AppCompatButton) bindings[2]
            , (FrameLayout) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 1 is the button that dismisses the dialog through mCallback18.
        this.mboundView1 = (AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll queues the first pass. The 1 is the source
        // id that onItemClick receives.
        mCallback18 = new OnClickListener(this, 1);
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
    public final void setDialog(@Nullable BaseBottomDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 4 matches the id checked in setVariable.
        notifyPropertyChanged(4);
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
        BaseBottomDialog dialog = mDialog;

        // Only full invalidation, bit 0x2, binds this listener. It does not capture the dialog, so
        // a new dialog needs no rebind here.
        if ((dirtyFlags & 0x2L) != 0) {
            RenderBindingComponent.bindClickListener(this.mboundView1, mCallback18);
        }
        // The action button needs the dialog object itself, so it rebinds on bit 0x1 as well.
        if ((dirtyFlags & 0x3L) != 0) {
            RenderBindingComponent.bindClickListener(this.actionButton, dialog);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId) {
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        BaseBottomDialog dialog = mDialog;

        // The null check runs at click time, so a click before setDialog or after setDialog(null)
        // does nothing.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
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
        // Id 4 routes to setDialog. Other ids return false.
        if (4 == variableId) {
            setDialog((BaseBottomDialog) variable);
        } else {
            return false;
        }
        return true;
    }
}
