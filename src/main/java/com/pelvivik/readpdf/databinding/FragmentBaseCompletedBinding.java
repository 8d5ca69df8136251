/*
 * Declares the handles of a completion screen (an image view, a list and a content container) plus
 * a fragment variable. The subclass implements the fragment setter, and the getter returns the
 * stored value.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivik.readpdf.view.tool.base.BaseCompletedFragment;

public abstract class FragmentBaseCompletedBinding extends ViewDataBinding {

    public final FrameLayout contentContainer;
    public final AppCompatImageView imageView;
    public final RecyclerView recyclerView;
    public BaseCompletedFragment mFragment;

    public FragmentBaseCompletedBinding(Object _bindingComponent, View _root
            , AppCompatImageView imageView
            , RecyclerView recyclerView
            , FrameLayout contentContainer
    ) {
        // Zero observable local fields; the fragment variable is read only at click time.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.contentContainer = contentContainer;
    }

    /**
     * The implementation stores the fragment, which is then used as the target of the image view's
     * back click.
     */
    public abstract void setFragment(BaseCompletedFragment Fragment);

    /** Returns the fragment variable. */
    public BaseCompletedFragment getFragment() {
        return mFragment;
    }
}
