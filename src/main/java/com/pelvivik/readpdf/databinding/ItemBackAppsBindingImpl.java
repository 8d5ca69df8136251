/*
 * Shows an AppModel's icon and label. setAppModel sets bit 0x1 and requests a rebind. If 0x1 or
 * the full-rebind bit 0x2 was set, executeBindings clears the bits, writes getIcon into the icon
 * and writes getLabel into the label. The open button is only located, not bound.
 */
package com.pelvivik.readpdf.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.data.entity.AppModel;

public class ItemBackAppsBindingImpl extends ItemBackAppsBinding  {

    /**
     * The open button is found by ID into slot 3; slots 0 to 2 are the root, icon and label.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.open, 3);
    }

    public ItemBackAppsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemBackAppsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ShapeableImageView) bindings[1]
                , (TextView) bindings[2]
        );
        AppCompatButton openButton = (AppCompatButton) bindings[3];
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so the first pass binds icon and label.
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
    public final void setAppModel(AppModel appModel) {
        this.mAppModel = appModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the id setVariable routes here.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock makes a setter call during this pass count toward the next
            // one.
            mDirtyFlags = 0L;
        }
        AppModel appModel = mAppModel;
        long appModelDirty = dirtyFlags & 0x3L;
        String appModelGetLabel;
        Drawable appModelGetIcon;
        // Values are read only when a bind is due and the model exists. Example: setAppModel(null)
        // sets 0x1, so both values stay null and the icon and label are cleared.
        if (appModelDirty != 0L && appModel != null) {
            appModelGetLabel = appModel.getLabel();
            appModelGetIcon = appModel.getIcon();
        } else {
            appModelGetLabel = null;
            appModelGetIcon = null;
        }
        // With no bit in 0x3 set, the views keep their previous content.
        if (appModelDirty != 0L) {
            this.icon.setImageDrawable(appModelGetIcon);
            TextViewBindingAdapter.setText(this.label, appModelGetLabel);
        }
    }

    // Dirty bits: 0x1 app model, 0x2 rebind everything.
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Any other id returns false; a non-AppModel value fails the cast.
        if (1 == variableId) {
            setAppModel((AppModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
