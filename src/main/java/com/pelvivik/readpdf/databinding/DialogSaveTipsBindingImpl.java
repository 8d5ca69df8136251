/*
 * Routes three clicks in the save-tips layout: the image closes the dialog, the cancel button
 * calls the listener's onSave and the confirm button calls its onKeep. executeBindings attaches
 * the three callbacks only on the full bind from invalidateAll (bit 0x4). setDialog and
 * setListener set bits 0x2 and 0x1, but no view depends on them. That is enough because
 * onItemClick reads mDialog and mListener when a click happens. Setting either variable before or
 * after the first bind therefore gives the same click behavior.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.base.BaseBottomDialog;
import com.pelvivik.readpdf.dialog.SaveTipDialog;
import com.pelvivik.readpdf.generated.callback.OnClickListener;

public class DialogSaveTipsBindingImpl extends DialogSaveTipsBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 and 5 are found by id. Slot 5 is not kept in any field.
        sViewsWithIds.put(R.id.container_058b, 4);
        sViewsWithIds.put(R.id.title_view_0179, 5);
    }

    // views
    @NonNull
    public final android.widget.ImageView mboundView2;

    /**
     * Ids: 1 is the image (dismiss), 2 is cancel (onSave) and 3 is confirm (onKeep).
     */
    @Nullable
    public final OnClickListener mCallback3;

    @Nullable
    public final OnClickListener mCallback2;

    @Nullable
    public final OnClickListener mCallback1;

    public long mDirtyFlags = -1L;

    public DialogSaveTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogSaveTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cancel, slot 3 confirm and slot 4 the container. Slot 1 is the image that gets
        // the dismiss callback.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatButton) bindings[2], (androidx.appcompat.widget.AppCompatButton) bindings[3], (android.widget.FrameLayout) bindings[4]);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[1];
        this.mboundView2.setTag(null);

        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        // The creation order does not matter, since each callback carries its own id.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void setDialog(@Nullable com.pelvivik.readpdf.base.BaseBottomDialog dialog) {
        this.mDialog = dialog;
        synchronized(this) {
            // No view reads the dialog during binding, so this bit only schedules a pass that
            // changes nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public final void setListener(@Nullable com.pelvivik.readpdf.dialog.SaveTipDialog.Companion.OnClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id) {
        // An id outside 1 to 3 matches no case and is ignored.
        switch(id) {
            case 1: {
                // dialog
                BaseBottomDialog dialog = this.mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {




                    dialog.dismissSafely();
                }
                break;
            }
            case 2: {
                // listener
                SaveTipDialog.Companion.OnClickListener listener = this.mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // Reached from the cancel button, as wired in executeBindings.
                    listener.onSave();
                }
                break;
            }
            case 3: {
                // listener
                SaveTipDialog.Companion.OnClickListener listener = this.mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    // Reached from the confirm button.
                    listener.onKeep();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the full bind attaches the callbacks. Passes caused by the other bits do no work.
        if ((dirtyFlags & 0x4L) != 0) {
            com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent.bindClickListener(this.cancelButton, this.mCallback2);
            com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent.bindClickListener(this.confirmButton, this.mCallback3);
            com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent.bindClickListener(this.mboundView2, this.mCallback1);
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 selects the listener and id 4 the dialog. Any other id returns false.
        if (13 == variableId) {
            setListener((com.pelvivik.readpdf.dialog.SaveTipDialog.Companion.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setDialog((com.pelvivik.readpdf.base.BaseBottomDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
