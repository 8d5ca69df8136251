/*
 * Holds the search bar layout with its next and previous buttons, and the activity variable that a
 * subclass stores through the abstract setter. The getter returns that activity, which is null
 * until set.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.view.pdf.PdfPreviewActivity;

public abstract class LayoutPdfSearchBarBinding extends ViewDataBinding {

  public PdfPreviewActivity mActivity;

  public final LinearLayout searchLayout;

  public final AppCompatImageView nextButton;

  public final AppCompatImageView prevButton;

  public LayoutPdfSearchBarBinding(Object _bindingComponent, View _root, LinearLayout searchLayout,
      AppCompatImageView nextButton, AppCompatImageView prevButton) {
    // Zero observable local fields, so this layout watches no LiveData.
    super(_bindingComponent, _root, 0);
    this.searchLayout = searchLayout;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
  }

  public abstract void setActivity(PdfPreviewActivity activity);

    /** Returns the activity variable. */
    public PdfPreviewActivity getActivity() {
        return mActivity;
    }
}
