/*
 * Declares the typed view references and the two binding variables for the main tool screen, and
 * leaves flagging and rebinding to a concrete subclass. The constructor passes the root and
 * binding component to ViewDataBinding with a count of two observed local fields. The subclass
 * uses those two fields for the VIP LiveData and for the view model's storage LiveData. Callers
 * assign the fragment and view model through the abstract setters and read them back through the
 * getters.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelvivik.readpdf.view.main.ReMainToolFragment;
import com.pelvivik.readpdf.viewmodel.MainViewModel;

public abstract class FragmentReToolMainBinding extends ViewDataBinding {
  /**
   * Holds the view model. setViewModel writes this field and also marks it dirty, so assigning the
   * field directly skips the rebind.
   */
  public MainViewModel mViewModel;

  /**
   * Holds the fragment that receives clicks from the tappable layouts. Set it through setFragment
   * for the same reason.
   */
  public ReMainToolFragment mFragment;

  public final ConstraintLayout layoutDocuments;

  public final ConstraintLayout layoutPdfTool;

  /**
   * Tappable storage panel. Its percentage appears in progressTxt and progressIndicator.
   */
  public final FrameLayout storageUsage;

  public final LinearLayout layoutScan;

  public final AppCompatImageView iconView;

  public final LinearLayout layoutSplit;

  public final LinearLayout layoutConvert;

  public final FrameLayout adContainer;

  public final ConstraintLayout layoutCompress;

  public final ConstraintLayout topLayout;

  public final LinearLayout layoutEdit;

  public final ConstraintLayout bottomLayout;

  public final LinearLayout layoutMerge;

  /**
   * Shows the storage percentage followed by a percent sign once bindings run.
   */
  public final TextView progressTxt;

  /**
   * Its progress is set to the same storage percentage, an int computed from the view model's
   * storage data.
   */
  public final CircularProgressIndicator progressIndicator;

  public final TextView usageText;

  public final TextView toolTitle;

  public final TextView subtitleText;

  public final LinearLayout layoutFooter;

  public FragmentReToolMainBinding(Object _bindingComponent, View _root,
      ConstraintLayout layoutDocuments, ConstraintLayout layoutPdfTool, FrameLayout storageUsage,
      LinearLayout layoutScan, AppCompatImageView iconView, LinearLayout layoutSplit,
      LinearLayout layoutConvert, FrameLayout adContainer, ConstraintLayout layoutCompress,
      ConstraintLayout topLayout, LinearLayout layoutEdit, ConstraintLayout bottomLayout,
      LinearLayout layoutMerge, TextView progressTxt, CircularProgressIndicator progressIndicator,
      TextView usageText, TextView toolTitle, TextView subtitleText, LinearLayout layoutFooter) {
    // The 2 sizes the local-field table. Slots 0 and 1 hold the VIP and storage LiveData
    // registrations made during binding.
    super(_bindingComponent, _root, 2);
    this.layoutDocuments = layoutDocuments;
    this.layoutPdfTool = layoutPdfTool;
    this.storageUsage = storageUsage;
    this.layoutScan = layoutScan;
    this.iconView = iconView;
    this.layoutSplit = layoutSplit;
    this.layoutConvert = layoutConvert;
    this.adContainer = adContainer;
    this.layoutCompress = layoutCompress;
    this.topLayout = topLayout;
    this.layoutEdit = layoutEdit;
    this.bottomLayout = bottomLayout;
    this.layoutMerge = layoutMerge;
    this.progressTxt = progressTxt;
    this.progressIndicator = progressIndicator;
    this.usageText = usageText;
    this.toolTitle = toolTitle;
    this.subtitleText = subtitleText;
    this.layoutFooter = layoutFooter;
  }

  public abstract void setFragment(ReMainToolFragment fragment);

  public abstract void setViewModel(MainViewModel viewModel);

    /** Returns the fragment variable. */
    public ReMainToolFragment getFragment() {
        return mFragment;
    }

    /** Returns the viewModel variable. */
    public MainViewModel getViewModel() {
        return mViewModel;
    }
}
