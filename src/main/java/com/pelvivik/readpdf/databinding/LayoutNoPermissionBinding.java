/*
 * Declares the grant button of a no-permission screen, plus the FileListFragment variable that the
 * implementation attaches to it as click handler.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.view.main.FileListFragment;

public abstract class LayoutNoPermissionBinding extends ViewDataBinding {
  public final AppCompatButton grantButton;

  /**
   * Writing this field directly sets no dirty bit; setFragment is the path that schedules the
   * listener rebind.
   */
  public FileListFragment mFragment;

  public LayoutNoPermissionBinding(Object _bindingComponent, View _root,
      AppCompatButton grantButton) {
    super(_bindingComponent, _root, 0);
    this.grantButton = grantButton;
  }

  public abstract void setFragment(FileListFragment fragment);

    /** Returns the fragment variable. */
    public FileListFragment getFragment() {
        return mFragment;
    }
}
