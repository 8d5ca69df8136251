/*
 * Base for the bookmarks screen's binding, with no variables or view fields.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentBookmarksMainBinding extends ViewDataBinding {
    public FragmentBookmarksMainBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
