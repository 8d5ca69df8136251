/*
 * Fills this dialog layout with a TrashFile's name, type icon, day text and size text, and wires
 * up its clickable parts. Dirty bits are 0x1 for setFile, 0x2 for setDialog and 0x4 for the full
 * bind from invalidateAll. executeBindings checks each group of views against the bits its values
 * depend on. The day and size text need both the file and the dialog's Context, so they refresh
 * when either changes, while the name and icon follow the file only. Clicks on typeIcon come back
 * through onItemClick and dismiss the current dialog.
 */
package com.pelvivik.readpdf.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.base.BaseBottomDialog;
import com.pelvivik.readpdf.data.entity.TrashFile;
import com.pelvivik.readpdf.generated.callback.OnClickListener;

public class DialogRestoreDeleteBindingImpl extends DialogRestoreDeleteBinding implements OnClickListener.Listener {

    /**
     * Only container_058b is found by id, at slot 9, and no field keeps it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container_058b, 9);
    }

    // views
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.ImageView mboundView7;

    /**
     * Callback with id 1, attached to typeIcon. It reads mDialog when clicked.
     */
    @Nullable
    public final OnClickListener mCallback1;

    public long mDirtyFlags = -1L;

    public DialogRestoreDeleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 to 8 are bound views and 9 is the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DialogRestoreDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives typeIcon (slot 1), nameLayout (8), sizeIcon (2) and actionLayout
        // (6), in its own parameter order.
        super(bindingComponent, root, (android.widget.ImageView) bindings[1], (android.widget.LinearLayout) bindings[8], (android.widget.ImageView) bindings[2], (android.widget.LinearLayout) bindings[6]);
        this.actionLayout.setTag(null);
        this.nameLayout.setTag(null);
        this.sizeIcon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.typeIcon.setTag(null);

        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final void setDialog(@Nullable com.pelvivik.readpdf.base.BaseBottomDialog dialog) {
        this.mDialog = dialog;
        synchronized(this) {
            // Bit 0x2 refreshes the click bindings of nameLayout and actionLayout, plus the day
            // and size text that use the dialog's Context.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public final void setFile(@Nullable com.pelvivik.readpdf.data.entity.TrashFile file) {
        this.mFile = file;
        synchronized(this) {
            // Bit 0x1 refreshes every file-derived view but not the click bindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id) {
        // dialog
        BaseBottomDialog dialog = this.mDialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;



        dialogJavaLangObjectNull = (dialog) != (null);
        // A null dialog turns the click into a no-op.
        if (dialogJavaLangObjectNull) {




            dialog.dismissSafely();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // file
        TrashFile file = this.mFile;
        // file.getName()
        String fileGetName = null;
        // dialog
        BaseBottomDialog dialog = this.mDialog;
        // file.sizeStr
        String fileSizeStr = null;
        // file.getDocumentType()
        com.pelvivik.readpdf.data.enums.DocumentType fileGetDocumentType = null;
        // file.dayStr
        String fileDayStr = null;

        // Values are gathered first and applied afterwards, so a view whose source is missing is
        // given null.
        if ((dirtyFlags & 0x7L) != 0) {



                // Type and name are read only when the file or the full bind changed. A pass
                // triggered only by setDialog (0x2) leaves them null and also never applies them,
                // because the 0x5 check below fails.
                if ((dirtyFlags & 0x5L) != 0 && file != null) {
                    // read file.getDocumentType()
                    fileGetDocumentType = file.getDocumentType();
                    // read file.getName()
                    fileGetName = file.getName();
                }
                // dialog.getContext()
                Context dialogContext = null;
                // Without a dialog the Context stays null, and it is still passed to the file's
                // string methods.
                if (dialog != null) {
                    dialogContext = dialog.getContext();
                }
                if (file != null) {
                    // read file.sizeStr
                    fileSizeStr = file.getSizeStr(dialogContext);
                    // read file.dayStr
                    fileDayStr = file.getDayStr(dialogContext);
                }
        }
        // Runs only on the full bind: typeIcon gets the dismiss callback, and mboundView7 is given
        // a constant false state.
        if ((dirtyFlags & 0x4L) != 0) {
            com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent.bindClickListener(this.typeIcon, this.mCallback1);
            com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent.setEnabledState(this.mboundView7, false);
        }
        // Both layouts receive the dialog for their click binding, so they rebind whenever the
        // dialog changes.
        if ((dirtyFlags & 0x6L) != 0) {
            com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent.bindClickListener(this.nameLayout, dialog);
            com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent.bindClickListener(this.actionLayout, dialog);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // sizeIcon shows the icon for the file's document type. A null file leaves the type
            // null.
            com.pelvivik.readpdf.bindingcomponent.DocumentOfficeBindingComponent.setDocumentTypeIcon(this.sizeIcon, fileGetDocumentType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, fileGetName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: after setDialog alone the flags are 0x2, so this block and the listener
            // block run but the name and icon block does not.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, fileDayStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, fileSizeStr);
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
        // Ids 23 and 4 are this layout's only variables. Any other id returns false.
        if (23 == variableId) {
            setFile((com.pelvivik.readpdf.data.entity.TrashFile) variable);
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
