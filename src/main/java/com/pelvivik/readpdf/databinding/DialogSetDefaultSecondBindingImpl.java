/*
 * Gives the confirm button the BaseDialog as its click binding and applies a status bar offset to
 * extraText once. Bit 0x1 from setDialog refreshes only the confirm button. Bit 0x2 from
 * invalidateAll runs both steps.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.base.BaseDialog;

public class DialogSetDefaultSecondBindingImpl extends DialogSetDefaultSecondBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Seven views found by id take slots 3 to 9. title_text_0550 (7) and message_text_0553 (9)
        // become titleText and messageText; the others are not kept.
        sViewsWithIds.put(R.id.id_00bf, 3);
        sViewsWithIds.put(R.id.id_0551, 4);
        sViewsWithIds.put(R.id.id_054f, 5);
        sViewsWithIds.put(R.id.id_009c, 6);
        sViewsWithIds.put(R.id.title_text_0550, 7);
        sViewsWithIds.put(R.id.id_0552, 8);
        sViewsWithIds.put(R.id.message_text_0553, 9);
    }

    public long mDirtyFlags = -1L;

    public DialogSetDefaultSecondBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, two bound views and seven views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DialogSetDefaultSecondBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // confirmButton is slot 2, titleText slot 7, messageText slot 9 and extraText slot 1.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatButton) bindings[2], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[1]);
        this.confirmButton.setTag(null);
        this.extraText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setDialog(@Nullable com.pelvivik.readpdf.base.BaseDialog dialog) {
        this.mDialog = dialog;
        synchronized(this) {
            // Example: flags 0x1 pass the 0x3 check but not 0x2, so the status bar offset is not
            // applied again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dialog
        BaseDialog dialog = this.mDialog;
        if ((dirtyFlags & 0x3L) != 0) {
            com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent.bindClickListener(this.confirmButton, dialog);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The argument is a constant true, so this step runs only on the full bind.
            com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent.setStatusBarOffset(this.extraText, true);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Only id 4 is accepted; any other id returns false.
        if (4 == variableId) {
            setDialog((com.pelvivik.readpdf.base.BaseDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
