/*
 * Holds the view handles of the app-process fragment layout: an included ad pager binding, a count
 * text, a list, a content frame, a back icon and an action button. It also holds a view model and
 * a fragment variable, whose setters the subclass provides. The getters return the last values
 * those setters stored.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivik.readpdf.view.tool.appprocess.AppProcessFragment;
import com.pelvivik.readpdf.viewmodel.AppProcessViewModel;

public abstract class FragmentAppProcessBinding extends ViewDataBinding {

    public AppProcessViewModel mViewModel;
    public AppProcessFragment mFragment;
    /**
     * This included binding is tracked as observable local field 0 by the implementation.
     */
    public final LayoutAdViewPagerBinding adPagerLayout;
    public final TextView countView;
    public final RecyclerView recyclerView;
    public final FrameLayout contentFrame;
    public final AppCompatImageView iconView;
    public final AppCompatButton actionButton;

    public FragmentAppProcessBinding(Object _bindingComponent, View _root
            , LayoutAdViewPagerBinding adPagerLayout
            , TextView countView
            , RecyclerView recyclerView
            , FrameLayout contentFrame
            , AppCompatImageView iconView
            , AppCompatButton actionButton
    ) {
        // Two observable local fields: the implementation uses slot 0 for the included ad pager
        // and slot 1 for the view model's bgApps live data.
        super(_bindingComponent, _root, 2);
        this.adPagerLayout = adPagerLayout;
        this.countView = countView;
        this.recyclerView = recyclerView;
        this.contentFrame = contentFrame;
        this.iconView = iconView;
        this.actionButton = actionButton;
    }

    public abstract void setFragment(AppProcessFragment Fragment);

    public abstract void setViewModel(AppProcessViewModel viewModel);

    /** Returns the fragment variable. */
    public AppProcessFragment getFragment() {
        return mFragment;
    }

    /** Returns the viewModel variable. */
    public AppProcessViewModel getViewModel() {
        return mViewModel;
    }
}
