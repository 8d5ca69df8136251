/*
 * Attaches a dismiss callback to the icon and hands the BaseBottomDialog to the confirm button's
 * click binding. Bit 0x2 is set only by invalidateAll and covers both views. Bit 0x1 comes from
 * setDialog and refreshes only the confirm button. The icon's callback reads mDialog when clicked,
 * so it never needs rebinding.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.base.BaseBottomDialog;
import com.pelvivik.readpdf.generated.callback.OnClickListener;

public class DialogSetDefaultFirstBindingImpl extends DialogSetDefaultFirstBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // id_0224 takes slot 3, title_text_0582 slot 4 (kept as titleText) and title_view_0179
        // slot 5. Slots 3 and 5 are not stored.
        sViewsWithIds.put(R.id.id_0224, 3);
        sViewsWithIds.put(R.id.title_text_0582, 4);
        sViewsWithIds.put(R.id.title_view_0179, 5);
    }

    /**
     * Callback with id 1 on iconView. It is the only callback, so onItemClick does not check the
     * id.
     */
    @Nullable
    public final OnClickListener mCallback1;

    public long mDirtyFlags = -1L;

    public DialogSetDefaultFirstBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DialogSetDefaultFirstBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // iconView is slot 1, confirmButton slot 2 and titleText slot 4.
        super(bindingComponent, root, (android.widget.ImageView) bindings[1], (androidx.appcompat.widget.AppCompatButton) bindings[2], (android.widget.TextView) bindings[4]);
        this.iconView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.confirmButton.setTag(null);

        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);

        // Sets the bits to 0x2, so the first pass binds both views.
        invalidateAll();
    }

    @Override
    public final void setDialog(@Nullable com.pelvivik.readpdf.base.BaseBottomDialog dialog) {
        this.mDialog = dialog;
        synchronized(this) {
            // Example: a setDialog after the first bind leaves the flags at 0x1, which passes the
            // 0x3 check but not the 0x2 check, so only confirmButton is rebound.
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
            // Reading and clearing under the lock keeps a bit set by a concurrent setDialog from
            // being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dialog
        BaseBottomDialog dialog = this.mDialog;

        if ((dirtyFlags & 0x3L) != 0) {
            com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent.bindClickListener(this.confirmButton, dialog);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent.bindClickListener(this.iconView, this.mCallback1);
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
            setDialog((com.pelvivik.readpdf.base.BaseBottomDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
