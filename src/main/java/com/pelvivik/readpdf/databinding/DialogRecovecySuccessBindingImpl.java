/*
 * Binds one dialog layout to a BaseBottomDialog variable through androidx data binding. setDialog
 * and invalidateAll record pending work as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and attaches click handlers to the two buttons. Bit 0x2
 * marks the full first bind and bit 0x1 a new dialog. Clicks on mboundView1 come back through
 * onItemClick, which dismisses whatever dialog is set at that moment.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.base.BaseBottomDialog;
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.generated.callback.OnClickListener;

public class DialogRecovecySuccessBindingImpl extends DialogRecovecySuccessBinding implements OnClickListener.Listener {

    /**
     * Gives views found by id their slots in the bindings array: container_058b goes to slot 3 and
     * title_view_0179 to slot 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container_058b, 3);
        sViewsWithIds.put(R.id.title_view_0179, 4);
    }

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton mboundView1;

    /**
     * Callback with id 1. Its clicks arrive in onItemClick, which reads mDialog at click time, so
     * a dialog set after binding is still the one dismissed.
     */
    @Nullable
    public final OnClickListener mCallback1;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any bind runs.
     */
    public long mDirtyFlags = -1L;

    public DialogRecovecySuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 5 slots: 0 to 2 for the layout's bound views and 3 to 4 from sViewsWithIds. The
        // private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogRecovecySuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes the title TextView, slot 2 confirmButton and slot 3 the container. The
        // argument order follows the parent constructor's parameters, not the slot numbers.
        super(bindingComponent, root, (android.widget.TextView) bindings[4], (androidx.appcompat.widget.AppCompatButton) bindings[2], (android.widget.FrameLayout) bindings[3]);
        this.confirmButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);

        // Leaves mDirtyFlags at 0x2, so the first executeBindings attaches both click handlers.
        invalidateAll();
    }

    @Override
    public final void setDialog(@Nullable com.pelvivik.readpdf.base.BaseBottomDialog dialog) {
        this.mDialog = dialog;
        synchronized(this) {
            // Bit 0x1 on its own rebinds only confirmButton, because only the 0x3 check in
            // executeBindings includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id) {
        // dialog
        BaseBottomDialog dialog = this.mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        dialogJavaLangObjectNull = (dialog) != (null);
        // With no dialog set, the click does nothing.
        if (dialogJavaLangObjectNull) {




            dialog.dismissSafely();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock the setters use means a bit set
            // concurrently lands either in this pass or in the next one, and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dialog
        BaseBottomDialog dialog = this.mDialog;

        // Only the full bind sets 0x2, so mboundView1 gets mCallback1 once. The callback needs no
        // rebind because it reads mDialog when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            RenderBindingComponent.bindClickListener(this.mboundView1, this.mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Mask 0x3 catches both the first bind and every setDialog, so confirmButton is handed
            // the most recently set dialog, including null.
            RenderBindingComponent.bindClickListener(this.confirmButton, dialog);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so there is no field change to react to.
        return false;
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this layout accepts. Any other id returns false and leaves the
        // binding unchanged.
        if (4 == variableId) {
            setDialog((com.pelvivik.readpdf.base.BaseBottomDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
