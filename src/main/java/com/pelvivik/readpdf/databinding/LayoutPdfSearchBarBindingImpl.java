/*
 * Binds the next and previous search buttons to the activity as click listener. setActivity and
 * invalidateAll set dirty bits, and executeBindings rebinds both buttons when either bit is
 * present.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.view.pdf.PdfPreviewActivity;

public class LayoutPdfSearchBarBindingImpl extends LayoutPdfSearchBarBinding {

    public LayoutPdfSearchBarBindingImpl(Object bindingComponent, View root, LinearLayout searchLayout,
            AppCompatImageView nextButton, AppCompatImageView prevButton) {
        super(bindingComponent, root, searchLayout, nextButton, prevButton);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-dirty bit, covered by mask 0x6 in executeBindings.
                mDirtyFlags = 0x4L;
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
    public final void setActivity(PdfPreviewActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 is the other half of mask 0x6; 24 matches the id setVariable routes here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case, since no LiveData is registered.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PdfPreviewActivity activity = mActivity;

        // Mask 0x6 joins the activity bit 0x2 and the all-dirty bit 0x4. mDirtyFlags starts at 0
        // and the constructor sets no bit, so the buttons get listeners only after setActivity or
        // invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {
            RenderBindingComponent.bindClickListener(this.nextButton, activity);
            RenderBindingComponent.bindClickListener(this.prevButton, activity);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (24 == variableId) {
            setActivity((PdfPreviewActivity) variable);
        } else {
            return false;
        }
        return true;
    }
}
