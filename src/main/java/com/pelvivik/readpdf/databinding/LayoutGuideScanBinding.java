/*
 * Inflates the scan guide layout without a parent and binds its button, divider and title text,
 * failing fast when a looked-up view is absent. inflate runs four id lookups in order and records
 * each id before its lookup. On the first null it jumps to a shared error path that throws with
 * that id's resource name. Only when all four succeed does it build the binding around the root
 * ConstraintLayout.
 */
package com.pelvivik.readpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvivik.readpdf.R;

public final class LayoutGuideScanBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton button;

  public final View divider;

  public final TextView titleText;

  public LayoutGuideScanBinding(ConstraintLayout rootView,
      AppCompatButton button, View divider, TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
    this.titleText = titleText;
  }

  public static LayoutGuideScanBinding inflate(LayoutInflater inflater) {
    // With a null parent and attach false, the caller has to add the returned root to a hierarchy.
    View root = inflater.inflate(R.layout.layout_guide_scan, null, false);
    int id;
    // Assigning id before each lookup lets the error path name exactly the view that was missing.
    missingId: {
      id = R.id.button_0119;
      AppCompatButton button = ViewBindings.findChildViewById(root, R.id.button_0119);
      if (button == null) {
        break missingId;
      }

      id = R.id.title_text_013d;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, R.id.title_text_013d);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider_0146;
      View divider = ViewBindings.findChildViewById(root, R.id.divider_0146);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title_view_05cd;
      TextView titleText = ViewBindings.findChildViewById(root, R.id.title_view_05cd);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, or a ClassCastException
      // follows.
      return new LayoutGuideScanBinding((ConstraintLayout) root, button, divider, titleText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Returns the layout's root view. */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
