/*
 * Holds the views of a useless-files group header row (title, arrow, check image, item count and
 * total size) as fields, for code that fills them directly.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemUselessFilesParentBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView arrowImage;

  public final ImageView checkImage;

  public final TextView countText;

  public final TextView sizeText;

  public ItemUselessFilesParentBinding(Object _bindingComponent, View _root,
      TextView titleText, ImageView arrowImage, ImageView checkImage, TextView countText,
      TextView sizeText) {
    // Zero local fields, so no observable is watched.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.arrowImage = arrowImage;
    this.checkImage = checkImage;
    this.countText = countText;
    this.sizeText = sizeText;
  }
}
