/*
 * Holds the title text view of a document type tab, as passed in by the caller, and registers zero
 * observable local fields.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TabDocumentTypeBinding extends ViewDataBinding {

  public final TextView titleText;

  public TabDocumentTypeBinding(Object _bindingComponent, View _root, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
  }
}
