/*
 * Declares the views and the fragment and view model variables for the useless-file scan screen,
 * and leaves binding behavior to a subclass. The base constructor reserves one observed local
 * field for a LiveData registration. Both variables are assigned through abstract setters and read
 * back through the getters.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.view.tool.uselessfile.UselessFileScanFragment;
import com.pelvivik.readpdf.viewmodel.UselessFileViewModel;

public abstract class FragmentUselessFileScanBinding extends ViewDataBinding {
  /**
   * Written by setFragment. getFragment returns it exactly as stored.
   */
  public UselessFileScanFragment mFragment;

  /**
   * Assign through setViewModel so the change is flagged.
   */
  public UselessFileViewModel mViewModel;

  public final TextView title;

  public final AppCompatImageView back;

  public final TextView count;

  public final TextView grantPermission;

  public FragmentUselessFileScanBinding(Object _bindingComponent, View _root, TextView title,
      AppCompatImageView back, TextView count, TextView grantPermission) {
    // The 1 sizes the local-field table for a single LiveData registration in slot 0.
    super(_bindingComponent, _root, 1);
    this.title = title;
    this.back = back;
    this.count = count;
    this.grantPermission = grantPermission;
  }

  public abstract void setFragment(UselessFileScanFragment fragment);

  public abstract void setViewModel(UselessFileViewModel viewModel);

    /** Returns the fragment variable. */
    public UselessFileScanFragment getFragment() {
        return mFragment;
    }

    /** Returns the viewModel variable. */
    public UselessFileViewModel getViewModel() {
        return mViewModel;
    }
}
