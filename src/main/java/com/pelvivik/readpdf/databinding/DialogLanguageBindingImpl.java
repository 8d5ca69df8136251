/*
 * Binds the language dialog layout to a LanguageDialog, which becomes the click handler of the
 * confirm button and of nothing else. setDialog sets dirty bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings copies and clears the bits under the lock and rebinds the listener when either
 * bit is set. The constructor queues a first pass through invalidateAll, so the button gets a
 * listener even while the dialog is still null.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.dialog.LanguageDialog;
import com.pelvivik.readpdf.widget.other.LanguageView;

public class DialogLanguageBindingImpl extends DialogLanguageBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The container and the language view reach slots 2 and 3 through their ids rather than
    // through binding tags. The root sits in slot 0 and the confirm button in slot 1.
    sViewsWithIds.put(R.id.container_058b, 2);
    sViewsWithIds.put(R.id.language_view_0364, 3);
  }

  public DialogLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DialogLanguageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the base constructor's order of container, button and language view,
    // which differs from the slot order 2, 1, 3.
    super(root, (FrameLayout) bindings[2], (AppCompatButton) bindings[1],
        (LanguageView) bindings[3], bindingComponent);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Only the root and the confirm button carry binding tags to clear, because the button is the
    // only bound view.
    this.confirmButton.setTag(null);
    setRootTag(root);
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
  public final void setDialog(@Nullable LanguageDialog Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Id 4 matches the id that setVariable checks.
    notifyPropertyChanged(4);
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
    LanguageDialog dialog = mDialog;

    // Either bit rebinds the listener. With no dialog set, a null dialog is handed to
    // bindClickListener.
    if ((dirtyFlags & 0x3L) != 0) {
      RenderBindingComponent.bindClickListener(this.confirmButton, dialog);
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
        // Variable id 4 routes to setDialog. Every other id returns false.
        if (4 == variableId) {
            setDialog((LanguageDialog) variable);
        } else {
            return false;
        }
        return true;
    }
}
