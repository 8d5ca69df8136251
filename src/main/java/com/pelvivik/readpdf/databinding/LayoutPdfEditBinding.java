/*
 * Declares the crop, rotate, delete and insert controls of a PDF edit toolbar and their container.
 * It also holds a PdfPreviewViewModel and a PdfPreviewActivity variable for the implementation to
 * bind, and reserves two local field slots for the observables that implementation watches.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.view.pdf.PdfPreviewActivity;
import com.pelvivik.readpdf.viewmodel.PdfPreviewViewModel;

public abstract class LayoutPdfEditBinding extends ViewDataBinding {
  public final ImageView cropButton;

  public final LinearLayout rotateButton;

  public final LinearLayout deleteButton;

  public final LinearLayout insertButton;

  public final LinearLayout toolsLayout;

  /**
   * Current variable values, returned by the getters below and set through the abstract setters.
   */
  public PdfPreviewViewModel mViewModel;

  public PdfPreviewActivity mActivity;

  public LayoutPdfEditBinding(Object _bindingComponent, View _root,
      ImageView cropButton, LinearLayout rotateButton, LinearLayout deleteButton,
      LinearLayout insertButton, LinearLayout toolsLayout) {
    // Two slots, so onFieldChange can receive local field ids 0 and 1.
    super(_bindingComponent, _root, 2);
    this.cropButton = cropButton;
    this.rotateButton = rotateButton;
    this.deleteButton = deleteButton;
    this.insertButton = insertButton;
    this.toolsLayout = toolsLayout;
  }

  public abstract void setViewModel(PdfPreviewViewModel viewModel);

  public abstract void setActivity(PdfPreviewActivity activity);

    /** Returns the viewModel variable. */
    public PdfPreviewViewModel getViewModel() {
        return mViewModel;
    }

    /** Returns the activity variable. */
    public PdfPreviewActivity getActivity() {
        return mActivity;
    }
}
