/*
 * Declares the views and the two bindable variables of the PDF preview screen for a subclass that
 * implements the setters and maps the layout into these fields. Besides plain views it holds three
 * child bindings of included layouts, seven icon buttons, a page list with its page number label
 * and vertical seek bar, and a loading indicator. The base constructor's third argument reserves
 * nine LiveData observer slots for the subclass's change tracking.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelvivik.readpdf.view.pdf.PdfPreviewActivity;
import com.pelvivik.readpdf.viewmodel.PdfPreviewViewModel;
import com.pelvivik.readpdf.widget.pdf.VerticalSeekbar;

public abstract class ActivityPdfPreviewBinding extends ViewDataBinding {

    /**
     * Written by the subclass setters and read during binding; null until set, and the getters
     * below return whatever is stored.
     */
    public PdfPreviewViewModel mViewModel;
    public PdfPreviewActivity mActivity;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final EditText searchEdit;
    public final FrameLayout editContainer;
    public final FrameLayout searchContainer;
    /**
     * Child bindings of included layouts; each is a ViewDataBinding of its own, with its own
     * views, variables and pending work.
     */
    public final LayoutPdfEditBinding editLayout;
    public final LayoutPdfEditTopBinding editTopLayout;
    public final LayoutPdfSearchBarBinding searchBarLayout;
    public final AppCompatImageView firstIconButton;
    public final AppCompatImageView secondIconButton;
    public final AppCompatImageView thirdIconButton;
    public final AppCompatImageView fourthIconButton;
    public final AppCompatImageView fifthIconButton;
    public final AppCompatImageView sixthIconButton;
    public final AppCompatImageView seventhIconButton;
    public final CircularProgressIndicator loadingIndicator;
    public final RecyclerView pageList;
    public final TextView pageNumberText;
    public final VerticalSeekbar pageSeekbar;

    public ActivityPdfPreviewBinding(Object _bindingComponent, View _root
      , ConstraintLayout rootLayout
      , ConstraintLayout contentLayout
      , EditText searchEdit
      , FrameLayout editContainer
      , FrameLayout searchContainer
      , LayoutPdfEditBinding editLayout
      , LayoutPdfEditTopBinding editTopLayout
      , LayoutPdfSearchBarBinding searchBarLayout
      , AppCompatImageView firstIconButton
      , AppCompatImageView secondIconButton
      , AppCompatImageView thirdIconButton
      , AppCompatImageView fourthIconButton
      , AppCompatImageView fifthIconButton
      , AppCompatImageView sixthIconButton
      , AppCompatImageView seventhIconButton
      , CircularProgressIndicator loadingIndicator
      , RecyclerView pageList
      , TextView pageNumberText
      , VerticalSeekbar pageSeekbar
      ) {
        // Nine observer slots are reserved, each of which the subclass can point at one LiveData
        // to watch.
        super(_bindingComponent, _root, 9);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.searchEdit = searchEdit;
        this.editContainer = editContainer;
        this.searchContainer = searchContainer;
        this.editLayout = editLayout;
        this.editTopLayout = editTopLayout;
        this.searchBarLayout = searchBarLayout;
        this.firstIconButton = firstIconButton;
        this.secondIconButton = secondIconButton;
        this.thirdIconButton = thirdIconButton;
        this.fourthIconButton = fourthIconButton;
        this.fifthIconButton = fifthIconButton;
        this.sixthIconButton = sixthIconButton;
        this.seventhIconButton = seventhIconButton;
        this.loadingIndicator = loadingIndicator;
        this.pageList = pageList;
        this.pageNumberText = pageNumberText;
        this.pageSeekbar = pageSeekbar;
    }
    /**
     * Abstract here; the layout-specific subclass provides the bodies.
     */
    public abstract void setActivity(PdfPreviewActivity Activity);
    public abstract void setViewModel(PdfPreviewViewModel ViewModel);

    /** Returns the activity variable. */
    public PdfPreviewActivity getActivity() {
        return mActivity;
    }

    /** Returns the viewModel variable. */
    public PdfPreviewViewModel getViewModel() {
        return mViewModel;
    }
}
