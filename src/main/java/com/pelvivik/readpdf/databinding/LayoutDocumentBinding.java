/*
 * Declares the views of a document screen: search field, content container, toolbar buttons, list,
 * tabs, empty text and pager. It also holds a MainViewModel and a BaseMainDocumentFragment
 * variable for the implementation to bind, and reserves three local field slots for the
 * observables that implementation watches.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelvivik.readpdf.view.main.BaseMainDocumentFragment;
import com.pelvivik.readpdf.viewmodel.MainViewModel;

public abstract class LayoutDocumentBinding extends ViewDataBinding {
  public final EditText searchEdit;

  public final FrameLayout container;

  public final AppCompatImageView backButton;

  public final AppCompatImageView addButton;

  public final AppCompatImageView sortButton;

  public final AppCompatImageView searchButton;

  public final AppCompatImageView moreButton;

  public final RecyclerView recyclerView;

  public final TabLayout tabLayout;

  public final TextView emptyText;

  public final ViewPager2 viewPager;

  /**
   * Current variable values, returned by the getters below and set through the abstract setters.
   */
  public MainViewModel mViewModel;

  public BaseMainDocumentFragment mFragment;

  public LayoutDocumentBinding(Object _bindingComponent, View _root,
      EditText searchEdit, FrameLayout container, AppCompatImageView backButton,
      AppCompatImageView addButton, AppCompatImageView sortButton, AppCompatImageView searchButton,
      AppCompatImageView moreButton, RecyclerView recyclerView, TabLayout tabLayout,
      TextView emptyText, ViewPager2 viewPager) {
    // Three local field slots: the implementation can watch up to three observables, and each
    // change reaches onFieldChange with its slot number 0, 1 or 2.
    super(_bindingComponent, _root, 3);
    this.searchEdit = searchEdit;
    this.container = container;
    this.backButton = backButton;
    this.addButton = addButton;
    this.sortButton = sortButton;
    this.searchButton = searchButton;
    this.moreButton = moreButton;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.emptyText = emptyText;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(MainViewModel viewModel);

  public abstract void setFragment(BaseMainDocumentFragment fragment);

    /** Returns the viewModel variable. */
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    /** Returns the fragment variable. */
    public BaseMainDocumentFragment getFragment() {
        return mFragment;
    }
}
