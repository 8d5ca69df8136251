/*
 * Binds the trash-delete dialog: the recycle button, the delete button and an image view each get
 * a click callback that sends a source id to onItemClick. onItemClick reads the current dialog or
 * listener field at click time, so callbacks attached once stay valid after later setter calls.
 * Dirty bits are 0x1 for the listener, 0x2 for the dialog and 0x4 for a full rebind. Only 0x4
 * makes executeBindings attach the callbacks.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.base.BaseBottomDialog;
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.dialog.TrashDeleteDialog;
import com.pelvivik.readpdf.generated.callback.OnClickListener;

public class DialogTrashDeleteBindingImpl extends DialogTrashDeleteBinding implements OnClickListener.Listener  {

    /**
     * Views with no binding expressions, placed in slots 4 and 5; slot 4 is also handed to the
     * base class as contentLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_058b, 4);
        sViewsWithIds.put(R.id.title_view_0179, 5);
    }
    /**
     * The image view in slot 1; clicking it dismisses the dialog.
     */
    public final ImageView mboundView1;
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback3;

    public DialogTrashDeleteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogTrashDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[2]
            , (AppCompatButton) bindings[3]
            , (FrameLayout) bindings[4]
            );
        // Clears the tags on the views that the bindings array maps.
        this.recycleButton.setTag(null);
        this.deleteButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Source ids choose the branch in onItemClick: 1 dismisses, 2 recycles, 3 deletes. Field
        // names do not follow the ids; for example, mCallback1 carries 3 and is attached to the
        // delete button.
        mCallback2 = new OnClickListener(this, 1);
        mCallback1 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 2);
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
                // Leaves only the full-rebind bit, which is the one bit executeBindings acts on.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setDialog(BaseBottomDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings; a new dialog still takes effect because
            // onItemClick reads mDialog on each click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void setClickListener(TrashDeleteDialog.Companion.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x1 is not tested either; recycle and delete clicks read mClickListener when
            // they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
        // Only the full-rebind bit reattaches the three callbacks, so after setDialog or
        // setClickListener alone (0x2 or 0x1) the callbacks already attached stay in place.
        if ((dirtyFlags & 0x4L) != 0) {
            RenderBindingComponent.bindClickListener(this.recycleButton, mCallback3);
            RenderBindingComponent.bindClickListener(this.deleteButton, mCallback1);
            RenderBindingComponent.bindClickListener(this.mboundView1, mCallback2);
        }
    }

    @Override
    public final void onItemClick(int sourceId) {
        // localize variables for thread safety
        switch(sourceId) {
            case 1: {
                // Copies the field to a local so the null check and the call use the same
                // reference even if setDialog runs in between.
                BaseBottomDialog Dialog = mDialog;
                if (Dialog != null) {
                    Dialog.dismissSafely();
                }
                break;
            }
            case 2: {
                // With no listener set, recycle and delete clicks do nothing.
                TrashDeleteDialog.Companion.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onRecycleClick();
                }
                break;
            }
            case 3: {
                TrashDeleteDialog.Companion.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onDeleteClick();
                }
                break;
            }
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): Dialog
        flag 2 (0x4L): null
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids 4 and 13 match the ids that setDialog and setClickListener report; any other id
        // returns false, meaning this binding has no such variable.
        if (4 == variableId) {
            setDialog((BaseBottomDialog) variable);
        } else if (13 == variableId) {
            setClickListener((TrashDeleteDialog.Companion.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
