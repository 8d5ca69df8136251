/*
 * Declares the document viewer screen's navigation, zoom and page controls and the frames that
 * host its toolbar and panel. It also carries activity and view model variables. The setters are
 * abstract, and the getters return the mActivity and mViewModel fields that a subclass writes.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.view.office.DocumentOfficeActivity;
import com.pelvivik.readpdf.viewmodel.DocumentOfficeViewModel;
import com.pelvivik.readpdf.widget.pdf.VerticalSeekbar;

public abstract class ActivityDocumentOfficeBinding extends ViewDataBinding {
  public final ImageView backIcon;

  /**
   * Typed as the project's VerticalSeekbar, so callers can use its own methods without a cast.
   */
  public final VerticalSeekbar seekBar;

  public final ImageView zoomInIcon;

  public final ImageView zoomOutIcon;

  public final FrameLayout toolbarFrame;

  public final AppCompatImageView menuIcon;

  public final ImageView pageIcon;

  public final FrameLayout panelFrame;

  public final ImageView toggleIcon;

  public final TextView pageCountText;

  public final ImageView shareIcon;

  public final ConstraintLayout bottomLayout;

  public final EditText pageInput;

  public final ConstraintLayout topLayout;

  /**
   * Both variables start null and stay null until something assigns them, so getActivity and
   * getViewModel may return null.
   */
  public DocumentOfficeActivity mActivity;

  public DocumentOfficeViewModel mViewModel;

  /**
   * All fourteen views are stored as given, without null checks, so the arguments must arrive in
   * this exact order.
   */
  public ActivityDocumentOfficeBinding(Object _bindingComponent, View _root,
      ImageView backIcon, VerticalSeekbar seekBar, ImageView zoomInIcon, ImageView zoomOutIcon,
      FrameLayout toolbarFrame, AppCompatImageView menuIcon, ImageView pageIcon,
      FrameLayout panelFrame, ImageView toggleIcon, TextView pageCountText, ImageView shareIcon,
      ConstraintLayout bottomLayout, EditText pageInput, ConstraintLayout topLayout) {
    // Nine local fields are reserved for observable objects that the subclass watches.
    super(_bindingComponent, _root, 9);
    this.backIcon = backIcon;
    this.seekBar = seekBar;
    this.zoomInIcon = zoomInIcon;
    this.zoomOutIcon = zoomOutIcon;
    this.toolbarFrame = toolbarFrame;
    this.menuIcon = menuIcon;
    this.pageIcon = pageIcon;
    this.panelFrame = panelFrame;
    this.toggleIcon = toggleIcon;
    this.pageCountText = pageCountText;
    this.shareIcon = shareIcon;
    this.bottomLayout = bottomLayout;
    this.pageInput = pageInput;
    this.topLayout = topLayout;
  }

  public abstract void setActivity(DocumentOfficeActivity activity);

  public abstract void setViewModel(DocumentOfficeViewModel viewModel);

    /** Returns the activity variable. */
    public DocumentOfficeActivity getActivity() {
        return mActivity;
    }

    /** Returns the viewModel variable. */
    public DocumentOfficeViewModel getViewModel() {
        return mViewModel;
    }
}
