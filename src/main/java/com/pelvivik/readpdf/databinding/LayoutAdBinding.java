/*
 * Checks that a layout root contains the required progress indicator, and otherwise throws an
 * exception naming the missing view's resource. Instances only wrap a root view for getRoot.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelvivik.readpdf.R;

public final class LayoutAdBinding implements ViewBinding {

  public static void bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to one shared error path, with id holding the
    // resource that was not found.
    missingId: {
      id = R.id.progress_indicator_04d4;
      CircularProgressIndicator adProgress = ViewBindings.findChildViewById(rootView, R.id.progress_indicator_04d4);
      if (adProgress == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;
      return;
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private final View rootView;

  private LayoutAdBinding(View rootView) {
    this.rootView = rootView;
  }

  /** Returns the layout's root view. */
  @Override
  public View getRoot() {
    return rootView;
  }
}
