/*
 * Holds the four views of a useless-files child row (name, icon, date and size) as fields, for
 * code that fills them directly.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemUselessFilesChildBinding extends ViewDataBinding {
  public final TextView nameText;

  public final ImageView iconImage;

  public final TextView dateText;

  public final TextView sizeText;

  public ItemUselessFilesChildBinding(Object _bindingComponent, View _root,
      TextView nameText, ImageView iconImage, TextView dateText, TextView sizeText) {
    // Zero local fields, so this layout watches no observable.
    super(_bindingComponent, _root, 0);
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.dateText = dateText;
    this.sizeText = sizeText;
  }
}
