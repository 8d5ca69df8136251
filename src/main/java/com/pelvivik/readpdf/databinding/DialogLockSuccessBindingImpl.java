/*
 * When a dialog is set or the binding is invalidated, executeBindings reads dialog.fileModel once
 * and derives five values from it. These are the name, the formatted date and the formatted size,
 * using the root view's context, plus a title string and an icon drawable. Both buttons get the
 * dialog as their click handler through RenderBindingComponent. Dirty bit 0x1 marks a new dialog
 * and 0x2 a full invalidation, and either bit rebinds every view. Changes inside an existing
 * fileModel are not observed, so call setDialog or invalidateAll again to refresh the views.
 */
package com.pelvivik.readpdf.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.bindingcomponent.TextBindingComponent;
import com.pelvivik.readpdf.data.entity.FileModel;
import com.pelvivik.readpdf.dialog.LockTypeSuccessDialog;

/**
 * Binds a LockTypeSuccessDialog. The file model's name, date and size fill three text views, and
 * its isEncrypted flag picks the title and the icon.
 */
public class DialogLockSuccessBindingImpl extends DialogLockSuccessBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 8 and 9 are filled through view ids. Neither is stored, because neither is bound.
    sViewsWithIds.put(R.id.container_058b, 8);
    sViewsWithIds.put(R.id.id_013a, 9);
  }

  // views
  @NonNull
  public final TextView mboundView1;

  @NonNull
  public final TextView mboundView3;

  @NonNull
  public final TextView mboundView4;

  @NonNull
  public final TextView mboundView5;

  public DialogLockSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has ten slots. Slot 0 is the root, slots 1 to 7 are tagged views and slots 8 and 9
    // are id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private DialogLockSuccessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 6 is the primary button, slot 7 the secondary button and slot 2 the icon. Any change to
    // the layout's tag order breaks these casts.
    super(bindingComponent, root
            , (AppCompatButton) bindings[6]
            , (AppCompatButton) bindings[7]
            , (ImageView) bindings[2]
            );
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.iconView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The text views in slots 1, 3, 4 and 5 are not exposed by the base class, so they are kept
    // here for executeBindings.
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Full invalidation fills every view on the first pass. With a null dialog, the texts stay
        // null and the unencrypted title and icon are shown.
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
  public final void setDialog(@Nullable LockTypeSuccessDialog Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Id 24 is the id that setVariable accepts for this dialog.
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
      mDirtyFlags = 0;
    }
    // These are the fallbacks when the dialog or its fileModel is null: null strings and isEncrypted
    // false.
    String dialogFileModelGetFormattedDate = null;
    String dialogFileModelName = null;
    String dialogFileModelIsEncryptedTitleText = null;
    Drawable dialogFileModelIsEncryptedIconDrawable = null;
    FileModel dialogFileModel = null;
    String dialogFileModelGetFormattedSize = null;
    LockTypeSuccessDialog dialog = mDialog;
    boolean dialogFileModelIsEncrypted = false;

    // Example with a dialog whose fileModel has isEncrypted true: the title becomes
    // str_lock_success, the icon becomes ic_doc_pdf_cloud, and the three texts come from the
    // model. A set dialog with a null fileModel gives the same result as a null dialog.
    if ((dirtyFlags & 0x3L) != 0) {
      if (dialog != null) {
        // fileModel is read as a field at bind time, so whatever the dialog holds at that moment
        // is what gets shown.
        dialogFileModel = dialog.fileModel;
      }

      if (dialogFileModel != null) {
        // The size and date are formatted with the root view's context, so they follow that
        // context's configuration.
        dialogFileModelGetFormattedSize = dialogFileModel.getFormattedSize(getRoot().getContext());
        dialogFileModelIsEncrypted = dialogFileModel.isEncrypted;
        dialogFileModelName = dialogFileModel.name;
        dialogFileModelGetFormattedDate = dialogFileModel.getFormattedDate(getRoot().getContext());
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(dialogFileModelIsEncrypted) {
            dirtyFlags |= 40L;
        }
        else {
            dirtyFlags |= 20L;
        }
      }

      // title and icon depend on whether the file is encrypted
      dialogFileModelIsEncryptedTitleText = mboundView1.getResources().getString(dialogFileModelIsEncrypted ? R.string.str_lock_success : R.string.str_unlock_success);
      // The drawable is loaded with the icon view's context. The two ids are the encrypted and
      // unencrypted variants.
      dialogFileModelIsEncryptedIconDrawable = ((dialogFileModelIsEncrypted) ? (AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_doc_pdf_cloud)) : (AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_doc_pdf)));
    }

    // This uses the same mask as the computation above, so every value derived there is applied in
    // this pass. If neither bit is set, no view is touched.
    if ((dirtyFlags & 0x3L) != 0) {
      RenderBindingComponent.bindClickListener(this.primaryButton, dialog);
      RenderBindingComponent.bindClickListener(this.secondaryButton, dialog);
      this.iconView.setImageDrawable(dialogFileModelIsEncryptedIconDrawable);
      // The title goes through the library's TextViewBindingAdapter. The three model texts go
      // through TextBindingComponent.setTextContent instead.
      TextViewBindingAdapter.setText(this.mboundView1, dialogFileModelIsEncryptedTitleText);
      TextBindingComponent.setTextContent(this.mboundView3, dialogFileModelName);
      TextBindingComponent.setTextContent(this.mboundView4, dialogFileModelGetFormattedDate);
      TextBindingComponent.setTextContent(this.mboundView5, dialogFileModelGetFormattedSize);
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
        // Id 24 routes to setDialog. Any other id returns false.
        if (24 == variableId) {
            setDialog((LockTypeSuccessDialog) variable);
        } else {
            return false;
        }
        return true;
    }
}
