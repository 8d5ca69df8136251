/*
 * Binds the image preview layout to an ImagePreviewDialog, which becomes the click handler for
 * both the close button and the preview image. setDialog stores the dialog, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under the lock and, if either bit was set, passes the current dialog to
 * RenderBindingComponent.bindClickListener for both views. The constructor ends with
 * invalidateAll, so a first pass is queued even before any dialog is set, and that pass binds a
 * null dialog.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.dialog.ImagePreviewDialog;

public class DialogImagePreviewBindingImpl extends DialogImagePreviewBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings puts the view with this id into slot 3 of the four-slot array. Slots 0 to 2
        // hold the root, the image and the button, which come from the layout's binding tags. Slot
        // 3 is not kept in any field.
        sViewsWithIds.put(R.id.id_05cc, 3);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public DialogImagePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be an ImageView and slot 2 an AppCompatButton, or these casts fail while the
        // binding is being built.
        super(root, (ImageView) bindings[1], (AppCompatButton) bindings[2], bindingComponent);
        this.closeButton.setTag(null);
        this.previewImage.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set every dirty bit, and replaces them with
        // 0x2 so the first pass binds both listeners.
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
    public final void setDialog(@Nullable ImagePreviewDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This is the same id that setVariable accepts, so a change made through setDialog or
        // through setVariable is reported the same way.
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
            // The flags are copied and cleared inside the lock. A setDialog that runs during this
            // pass sets a fresh bit and schedules another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        ImagePreviewDialog dialog = mDialog;

        // The 0x3 mask covers both bits, so a new dialog or a full invalidation rebinds both
        // listeners. A null dialog is passed on unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            RenderBindingComponent.bindClickListener(this.closeButton, dialog);
            RenderBindingComponent.bindClickListener(this.previewImage, dialog);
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
        // Only variable id 24 is accepted. Any other id returns false and leaves the binding
        // untouched.
        if (24 == variableId) {
            setDialog((ImagePreviewDialog) variable);
        } else {
            return false;
        }
        return true;
    }
}
