/*
 * Declares the abstract binding for the document-more menu dialog. It holds the dialog's menu rows
 * and icons, plus six bound variables: document type, click listener, position type, icon flag,
 * file model and share flag. A subclass supplies the setters, which mark what changed and schedule
 * a rebind. Callers get an instance from inflate, set the variables through the setters, and read
 * them back through the getters, which return the stored fields unchanged.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.data.entity.FileModel;
import com.pelvivik.readpdf.data.enums.DocumentType;
import com.pelvivik.readpdf.data.enums.PosType;
import com.pelvivik.readpdf.dialog.DocumentMoreDialog;

public abstract class DialogDocumentMoreBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * The m-prefixed variable fields are public, but writing them directly skips the dirty marking
   * the setters do, so the views only refresh after a setter call or a full rebind.
   */
  public DocumentType mDocumentType;

  public DocumentMoreDialog.Companion.OnClickListener mClickListener;

  public PosType mPosType;

  public boolean mShowIcon;

  public FileModel mFileModel;

  public boolean mShowShare;

  public final ConstraintLayout menuLayout;

  public final ConstraintLayout menuTop;

  public final ImageView menuIcon;

  public final ImageView fileIcon;

  public final ConstraintLayout menuRenama;

  public final ConstraintLayout shareLayout;

  public final ConstraintLayout deleteLayout;

  public final ConstraintLayout moveFileLayout;

  public final ConstraintLayout propertiesLayout;

  public final ConstraintLayout editLayout;

  public final ConstraintLayout renameLayout;

  public final ConstraintLayout viewLayout;

  public final ConstraintLayout favoriteLayout;

  public final ConstraintLayout printLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  public DialogDocumentMoreBinding(Object bindingComponent, View root,
      ConstraintLayout menuLayout, ConstraintLayout menuTop, ImageView menuIcon,
      ImageView fileIcon, ConstraintLayout menuRenama, ConstraintLayout shareLayout,
      ConstraintLayout deleteLayout, ConstraintLayout moveFileLayout,
      ConstraintLayout propertiesLayout, ConstraintLayout editLayout,
      ConstraintLayout renameLayout, ConstraintLayout viewLayout,
      ConstraintLayout favoriteLayout, ConstraintLayout printLayout) {
    // The 0 is the count of observable local fields: none of these variables is watched for its
    // own internal changes, so updates arrive only through the setters.
    super(bindingComponent, root, 0);
    this.menuLayout = menuLayout;
    this.menuTop = menuTop;
    this.menuIcon = menuIcon;
    this.fileIcon = fileIcon;
    this.menuRenama = menuRenama;
    this.shareLayout = shareLayout;
    this.deleteLayout = deleteLayout;
    this.moveFileLayout = moveFileLayout;
    this.propertiesLayout = propertiesLayout;
    this.editLayout = editLayout;
    this.renameLayout = renameLayout;
    this.viewLayout = viewLayout;
    this.favoriteLayout = favoriteLayout;
    this.printLayout = printLayout;
  }

  public abstract void setDocumentType(DocumentType documentType);

  public abstract void setShowIcon(boolean showIcon);

  public abstract void setShowShare(boolean showShare);

  public abstract void setClickListener(
      DocumentMoreDialog.Companion.OnClickListener clickListener);

  public abstract void setFileModel(FileModel fileModel);

  public abstract void setPosType(PosType posType);

    /**
     * Inflates layout/dialog_document_more (2131558649) without a parent and binds it.
     */
    public static DialogDocumentMoreBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent and attachToParent false, the returned root is not attached anywhere,
        // so the dialog must set it as its content itself.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_document_more, null, false, null);
    }

    /** Returns the documentType variable. */
    public DocumentType getDocumentType() {
        // Each getter returns whatever the last setter stored: null for the object variables and
        // false for the two flags until a setter runs.
        return mDocumentType;
    }

    /** Returns the showIcon variable. */
    public boolean getShowIcon() {
        return mShowIcon;
    }

    /** Returns the showShare variable. */
    public boolean getShowShare() {
        return mShowShare;
    }

    /** Returns the clickListener variable. */
    public DocumentMoreDialog.Companion.OnClickListener getClickListener() {
        return mClickListener;
    }

    /** Returns the fileModel variable. */
    public FileModel getFileModel() {
        return mFileModel;
    }

    /** Returns the posType variable. */
    public PosType getPosType() {
        return mPosType;
    }
}
