/*
 * Declares the view fields and the two bindable variables of the PDF selection screen, including a
 * loading indicator, an overlay view and a count label beside the title. A subclass implements the
 * setters and fills the fields from the layout. The base constructor's third argument reserves two
 * LiveData observer slots for it.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelvivik.readpdf.view.pdf.select.PdfSelectActivity;
import com.pelvivik.readpdf.viewmodel.PdfSelectViewModel;

public abstract class ActivityPdfSelectBinding extends ViewDataBinding {

    public PdfSelectViewModel mViewModel;
    public PdfSelectActivity mActivity;
    /**
     * Typed as a plain View, so only generic view properties can be bound to it.
     */
    public final View overlayView;
    public final AppCompatButton confirmButton;
    public final AppCompatImageView backButton;
    public final CircularProgressIndicator loadingIndicator;
    public final RecyclerView fileList;
    public final TextView titleText;
    public final TextView countText;

    public ActivityPdfSelectBinding(Object _bindingComponent, View _root
      , View overlayView
      , AppCompatButton confirmButton
      , AppCompatImageView backButton
      , CircularProgressIndicator loadingIndicator
      , RecyclerView fileList
      , TextView titleText
      , TextView countText
      ) {
        // Two observer slots, for the LiveData the subclass watches.
        super(_bindingComponent, _root, 2);
        this.overlayView = overlayView;
        this.confirmButton = confirmButton;
        this.backButton = backButton;
        this.loadingIndicator = loadingIndicator;
        this.fileList = fileList;
        this.titleText = titleText;
        this.countText = countText;
    }
    /**
     * Abstract here; the layout-specific subclass provides the bodies.
     */
    public abstract void setActivity(PdfSelectActivity Activity);
    public abstract void setViewModel(PdfSelectViewModel ViewModel);

    /** Returns the activity variable. */
    public PdfSelectActivity getActivity() {
        return mActivity;
    }

    /** Returns the viewModel variable. */
    public PdfSelectViewModel getViewModel() {
        return mViewModel;
    }
}
