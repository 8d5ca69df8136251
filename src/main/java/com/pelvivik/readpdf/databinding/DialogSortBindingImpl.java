/*
 * Binds the sort dialog layout to a SortDialog, which becomes the click listener of the confirm
 * and cancel buttons. The constructor maps the layout into a six-slot array, takes the two buttons
 * and the list from it, and clears their tags. State lives in one dirty-flag word: setDialog ORs
 * in 0x1, and invalidateAll replaces the word with 0x2. executeBindings takes and clears the word
 * under the lock, then rebinds both buttons if either bit is set. setVariable sends variable id 24
 * to setDialog and refuses every other id.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.dialog.SortDialog;

public class DialogSortBindingImpl extends DialogSortBinding  {

    /**
     * Maps each view id that has no binding expression to its slot in the bindings array, giving
     * slots 3 to 5 after the expression-bound slots 0 to 2.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_058b, 3);
        sViewsWithIds.put(R.id.id_013a, 4);
        sViewsWithIds.put(R.id.sort_list_04fe, 5);
    }

    public DialogSortBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 and 2 are the buttons, and 3 to 5 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[1]
            , (AppCompatButton) bindings[2]
            , (RecyclerView) bindings[5]
            );
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
                // This assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone still
                // passes the 0x3 mask in executeBindings, so the buttons are rebound anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setDialog(SortDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Sets the dialog bit under the same lock that executeBindings uses to read and clear
            // the word.
            mDirtyFlags |= 0x1L;
        }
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
            // The word is copied and zeroed in one locked step, so a setter call that lands during
            // the binding work marks a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SortDialog Dialog = mDialog;
        // Mask 0x3 covers the dialog bit and the full-rebind bit; for example, after setDialog
        // alone the word is 0x1, 0x1 & 0x3 = 1, and both buttons get the new dialog.
        if ((dirtyFlags & 0x3L) != 0) {
            RenderBindingComponent.bindClickListener(this.confirmButton, Dialog);
            RenderBindingComponent.bindClickListener(this.cancelButton, Dialog);
        }
    }
    /**
     * Starts with every bit set, and is overwritten to 0x2 by invalidateAll at the end of
     * construction.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Dialog
        flag 1 (0x2L): null
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Id 24 is the same one that setDialog reports through notifyPropertyChanged.
        if (24 == variableId) {
            setDialog((SortDialog) variable);
        } else {
            return false;
        }
        return true;
    }
}
