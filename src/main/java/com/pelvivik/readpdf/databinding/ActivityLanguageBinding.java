/*
 * Base binding for the language picker screen. It exposes a LanguageView, a frame and a confirm
 * button, plus an activity variable that a subclass sets.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.view.language.LanguageActivity;
import com.pelvivik.readpdf.widget.other.LanguageView;

public abstract class ActivityLanguageBinding extends ViewDataBinding {
  public final LanguageView languageView;

  public final FrameLayout frameLayout;

  public final AppCompatButton confirmButton;

  public LanguageActivity mActivity;

  /**
   * The parameter order differs from the field order: root, frame, confirm button, language view,
   * then the binding component.
   */
  public ActivityLanguageBinding(View _root, FrameLayout frame, AppCompatButton confirm,
      LanguageView language, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.languageView = language;
    this.frameLayout = frame;
    this.confirmButton = confirm;
  }

  public abstract void setActivity(LanguageActivity activity);

    /** Returns the activity variable. */
    public LanguageActivity getActivity() {
        return mActivity;
    }
}
