/*
 * Declares the views and the fragment variable for the useless-file screen, and leaves binding
 * behavior to a subclass. The base constructor is given zero observed local fields, so no LiveData
 * is tracked. The fragment is set through setFragment and read through getFragment.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivik.readpdf.view.tool.uselessfile.UselessFileFragment;

public abstract class FragmentUselessFileBinding extends ViewDataBinding {
  /**
   * setFragment writes this field and flags the clean button for rebinding. The subclass's back
   * callback reads it only when clicked.
   */
  public UselessFileFragment mFragment;

  public final LinearLayout promotion;

  public final FrameLayout adContainer;

  public final AppCompatImageView back;

  public final AppCompatButton cleanButton;

  public final RecyclerView uselessRecycler;

  public FragmentUselessFileBinding(Object _bindingComponent, View _root, LinearLayout promotion,
      FrameLayout adContainer, AppCompatImageView back, AppCompatButton cleanButton,
      RecyclerView uselessRecycler) {
    super(_bindingComponent, _root, 0);
    this.promotion = promotion;
    this.adContainer = adContainer;
    this.back = back;
    this.cleanButton = cleanButton;
    this.uselessRecycler = uselessRecycler;
  }

  public abstract void setFragment(UselessFileFragment fragment);

    /** Returns the fragment variable. */
    public UselessFileFragment getFragment() {
        return mFragment;
    }
}
