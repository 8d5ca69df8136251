/*
 * Declares the views and variables of a PDF edit top bar: a root layout, close, redo and undo
 * containers, two icons, a mode icon and a mode label. It also holds the view model and activity
 * slots, which a concrete subclass fills through the two abstract setters. The getters return
 * whatever was last stored, which is null before a setter runs.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.view.pdf.PdfPreviewActivity;
import com.pelvivik.readpdf.viewmodel.PdfPreviewViewModel;

public abstract class LayoutPdfEditTopBinding extends ViewDataBinding {

  public PdfPreviewViewModel mViewModel;

  public PdfPreviewActivity mActivity;

  public final ConstraintLayout rootLayout;

  public final FrameLayout closeContainer;

  public final FrameLayout redoContainer;

  public final FrameLayout undoContainer;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView modeIcon;

  public final TextView modeLabel;

  public LayoutPdfEditTopBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
      FrameLayout closeContainer, FrameLayout redoContainer, FrameLayout undoContainer,
      ImageView firstIcon, ImageView secondIcon, ImageView modeIcon, TextView modeLabel) {
    // The 3 is the count of observable local fields; the subclass registers LiveData in slots 0 to
    // 2.
    super(_bindingComponent, _root, 3);
    this.rootLayout = rootLayout;
    this.closeContainer = closeContainer;
    this.redoContainer = redoContainer;
    this.undoContainer = undoContainer;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.modeIcon = modeIcon;
    this.modeLabel = modeLabel;
  }

  public abstract void setActivity(PdfPreviewActivity activity);

  public abstract void setViewModel(PdfPreviewViewModel viewModel);

    /** Returns the activity variable. */
    public PdfPreviewActivity getActivity() {
        return mActivity;
    }

    /** Returns the viewModel variable. */
    public PdfPreviewViewModel getViewModel() {
        return mViewModel;
    }
}
