package com.pelvivik.readpdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

  /**
   * Inflates without a parent, so the root's layout params are not resolved against a container.
   */
  public static LayoutGuideScanBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(2131558725, null, false);
    int id;
    missingId: {
      id = 2131362073;
      AppCompatButton button = ViewBindings.findChildViewById(root, 2131362073);
      if (button == null) {
        break missingId;
      }

      // contentLayout must exist but is not kept in the binding.
      id = 2131362109;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, 2131362109);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362118;
      View divider = ViewBindings.findChildViewById(root, 2131362118);
      if (divider == null) {
        break missingId;
      }

      id = 2131363277;
      TextView titleText = ViewBindings.findChildViewById(root, 2131363277);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A root of any other type throws ClassCastException.
      return new LayoutGuideScanBinding((ConstraintLayout) root, button, divider, titleText);
    }
    // id holds the first lookup that failed, so the message names that view.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Returns the layout's root view. */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
