/*
 * Declares the binding for the image preview dialog, holding the preview image, a close button and
 * the dialog variable a subclass binds; inflate builds it with no parent.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.dialog.ImagePreviewDialog;

public abstract class DialogImagePreviewBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  /**
   * Null until setDialog is called.
   */
  public ImagePreviewDialog mDialog;

  public final AppCompatButton closeButton;

  public final ImageView previewImage;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Here the root comes first and the binding component last, unlike the other bindings in this
   * package, so callers must pass the arguments in this order.
   */
  public DialogImagePreviewBinding(View root, ImageView previewImage,
      AppCompatButton closeButton, Object bindingComponent) {
    super(bindingComponent, root, 0);
    this.closeButton = closeButton;
    this.previewImage = previewImage;
  }

  public abstract void setDialog(ImagePreviewDialog dialog);

    /**
     * Inflates layout/dialog_image_preview (2131558653) without a parent and binds it.
     */
    public static DialogImagePreviewBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_image_preview, null, false, null);
    }

    /** Returns the dialog variable. */
    public ImagePreviewDialog getDialog() {
        return mDialog;
    }
}
