/*
 * Declares the view fields and the two bindable variables of the PDF merge screen. A subclass
 * supplies the setters and fills the fields from the inflated layout. The base constructor's third
 * argument reserves two LiveData observer slots for that subclass.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivik.readpdf.view.pdf.merge.PdfMergeActivity;
import com.pelvivik.readpdf.viewmodel.PdfMergeViewModel;

public abstract class ActivityPdfMergeBinding extends ViewDataBinding {

    /**
     * Written by the subclass setters and read during each binding pass; null until set.
     */
    public PdfMergeViewModel mViewModel;
    public PdfMergeActivity mActivity;
    public final AppCompatButton addButton;
    public final AppCompatButton mergeButton;
    public final AppCompatImageView backButton;
    public final RecyclerView fileList;
    public final TextView titleText;

    public ActivityPdfMergeBinding(Object _bindingComponent, View _root
      , AppCompatButton addButton
      , AppCompatButton mergeButton
      , AppCompatImageView backButton
      , RecyclerView fileList
      , TextView titleText
      ) {
        super(_bindingComponent, _root, 2);
        this.addButton = addButton;
        this.mergeButton = mergeButton;
        this.backButton = backButton;
        this.fileList = fileList;
        this.titleText = titleText;
    }
    /**
     * Abstract here; the layout-specific subclass stores the value, marks its dirty bit and
     * requests a rebind.
     */
    public abstract void setActivity(PdfMergeActivity Activity);
    public abstract void setViewModel(PdfMergeViewModel ViewModel);

    /** Returns the activity variable. */
    public PdfMergeActivity getActivity() {
        return mActivity;
    }

    /** Returns the viewModel variable. */
    public PdfMergeViewModel getViewModel() {
        return mViewModel;
    }
}
