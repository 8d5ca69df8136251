/*
 * Base binding for the file list screen. It holds the included no-permission layout's binding, six
 * view references and two variables, a MainViewModel and the FileListFragment. It declares two
 * observable slots, which the subclass uses for the mode LiveData and the included layout. The
 * setters are abstract so each assignment can be paired with a dirty bit and a rebind.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pelvivik.readpdf.view.main.FileListFragment;
import com.pelvivik.readpdf.viewmodel.MainViewModel;

public abstract class FragmentFileListBinding extends ViewDataBinding {
    /**
     * Set these through setFragment and setViewModel; a direct field write schedules no rebind.
     */
    public FileListFragment mFragment;
    public MainViewModel mViewModel;
    public final LayoutNoPermissionBinding noPermissionLayout;
    public final AppCompatImageView actionImage;
    public final ImageView placeholderImage;
    public final CircularProgressIndicator progressIndicator;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final View dividerView;
    public FragmentFileListBinding(Object _bindingComponent, View _root, LayoutNoPermissionBinding noPermissionLayout, AppCompatImageView actionImage, ImageView placeholderImage, CircularProgressIndicator progressIndicator, RecyclerView recyclerView, TextView emptyText, View dividerView) {
        super(_bindingComponent, _root, 2);
        this.noPermissionLayout = noPermissionLayout;
        this.actionImage = actionImage;
        this.placeholderImage = placeholderImage;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.dividerView = dividerView;
    }

    public abstract void setViewModel(MainViewModel viewModel);
    public abstract void setFragment(FileListFragment fragment);

    /** Returns the viewModel variable. */
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    /** Returns the fragment variable. */
    public FileListFragment getFragment() {
        return mFragment;
    }
}
