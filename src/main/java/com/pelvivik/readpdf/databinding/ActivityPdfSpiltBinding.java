/*
 * Declares the view fields and the two bindable variables of the PDF split screen. A subclass
 * supplies the setters and fills the fields. The base constructor's third argument reserves three
 * LiveData observer slots, which that subclass uses for selectAction, resultState and
 * loadingState.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivik.readpdf.view.pdf.spilt.PdfSpiltActivity;
import com.pelvivik.readpdf.viewmodel.PdfSpiltViewModel;

public abstract class ActivityPdfSpiltBinding extends ViewDataBinding {

    /**
     * Written by the subclass setters and read during each binding pass; the getters return them
     * unchanged.
     */
    public PdfSpiltViewModel mViewModel;
    public PdfSpiltActivity mActivity;
    public final AppCompatButton actionButton;
    public final AppCompatImageView firstIconButton;
    public final AppCompatImageView secondIconButton;
    public final RecyclerView pageList;
    public final TextView titleText;

    public ActivityPdfSpiltBinding(Object _bindingComponent, View _root
      , AppCompatButton actionButton
      , AppCompatImageView firstIconButton
      , AppCompatImageView secondIconButton
      , RecyclerView pageList
      , TextView titleText
      ) {
        super(_bindingComponent, _root, 3);
        this.actionButton = actionButton;
        this.firstIconButton = firstIconButton;
        this.secondIconButton = secondIconButton;
        this.pageList = pageList;
        this.titleText = titleText;
    }
    public abstract void setActivity(PdfSpiltActivity Activity);
    public abstract void setViewModel(PdfSpiltViewModel ViewModel);

    /** Returns the activity variable. */
    public PdfSpiltActivity getActivity() {
        return mActivity;
    }

    /** Returns the viewModel variable. */
    public PdfSpiltViewModel getViewModel() {
        return mViewModel;
    }
}
