/*
 * Declares the main screen's views: a bottom navigation bar with a view pager, frames for content
 * and navigation, and a nested binding for a multi-select toolbar. It also carries activity and
 * view model variables. The setters are abstract, and the getters return the mViewModel and
 * mActivity fields that a subclass writes.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvivik.readpdf.view.main.MainActivity;
import com.pelvivik.readpdf.viewmodel.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final FrameLayout navigationFrame;

  public final FrameLayout contentFrame;

  public final AppCompatImageView toolbarIcon;

  /**
   * A child binding for an included layout, so its views are reached through it rather than
   * directly.
   */
  public final LayoutMultiOperateBinding multiOperate;

  public final ConstraintLayout bottomLayout;

  public final BottomNavigationView bottomNavigation;

  public final ViewPager2 viewPager;

  /**
   * Stays null until something assigns it, so getViewModel may return null.
   */
  public MainViewModel mViewModel;

  public MainActivity mActivity;

  public ActivityMainBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, FrameLayout navigationFrame, FrameLayout contentFrame,
      AppCompatImageView toolbarIcon, LayoutMultiOperateBinding multiOperate,
      ConstraintLayout bottomLayout, BottomNavigationView bottomNavigation, ViewPager2 viewPager) {
    // Three local fields are reserved for observable objects that the subclass watches.
    super(_bindingComponent, _root, 3);
    this.rootLayout = rootLayout;
    this.navigationFrame = navigationFrame;
    this.contentFrame = contentFrame;
    this.toolbarIcon = toolbarIcon;
    this.multiOperate = multiOperate;
    this.bottomLayout = bottomLayout;
    this.bottomNavigation = bottomNavigation;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(MainViewModel viewModel);

  public abstract void setActivity(MainActivity activity);

    /** Returns the viewModel variable. */
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    /** Returns the activity variable. */
    public MainActivity getActivity() {
        return mActivity;
    }
}
