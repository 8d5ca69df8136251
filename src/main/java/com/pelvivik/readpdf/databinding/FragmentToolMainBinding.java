/*
 * Declares the view fields and the fragment variable for the main tool layout, and leaves flagging
 * and rebinding to a subclass. The base constructor is told of one observed local field, which the
 * subclass uses for the VIP LiveData. The fragment is assigned through setFragment and read back
 * through getFragment.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.view.main.MainToolFragment;

public abstract class FragmentToolMainBinding extends ViewDataBinding {
  /**
   * Receives clicks from the tappable layouts. Set it through setFragment so the change is flagged
   * for rebinding, because a direct write is not flagged.
   */
  public MainToolFragment mFragment;

  public final LinearLayout layoutSpace;

  public final AppCompatImageView iconView;

  public final LinearLayout layoutFooter;

  public final LinearLayout storageUsage;

  public final FrameLayout adContainer;

  public final ConstraintLayout layoutTask;

  public final ConstraintLayout layoutEmail;

  public final ConstraintLayout layoutCalendar;

  public final LinearLayout parentLayout;

  public final ConstraintLayout bottomLayout;

  public final LinearLayout toolLayout;

  public FragmentToolMainBinding(Object _bindingComponent, View _root, LinearLayout layoutSpace,
      AppCompatImageView iconView, LinearLayout layoutFooter, LinearLayout storageUsage,
      FrameLayout adContainer, ConstraintLayout layoutTask, ConstraintLayout layoutEmail,
      ConstraintLayout layoutCalendar, LinearLayout parentLayout, ConstraintLayout bottomLayout,
      LinearLayout toolLayout) {
    // The 1 sizes the local-field table for the single VIP LiveData registration in slot 0.
    super(_bindingComponent, _root, 1);
    this.layoutSpace = layoutSpace;
    this.iconView = iconView;
    this.layoutFooter = layoutFooter;
    this.storageUsage = storageUsage;
    this.adContainer = adContainer;
    this.layoutTask = layoutTask;
    this.layoutEmail = layoutEmail;
    this.layoutCalendar = layoutCalendar;
    this.parentLayout = parentLayout;
    this.bottomLayout = bottomLayout;
    this.toolLayout = toolLayout;
  }

  public abstract void setFragment(MainToolFragment fragment);

    /** Returns the fragment variable. */
    public MainToolFragment getFragment() {
        return mFragment;
    }
}
