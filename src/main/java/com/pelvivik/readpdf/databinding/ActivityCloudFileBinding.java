/*
 * Declares the cloud file list screen's views, including a nested binding for a multi-select
 * toolbar, and two variables: an activity and a view model. The setters are abstract, so a
 * subclass decides how storing each value schedules a rebind. The getters return the fields that
 * the subclass writes.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvivik.readpdf.view.cloud.CloudFileActivity;
import com.pelvivik.readpdf.viewmodel.CloudFileViewModel;

public abstract class ActivityCloudFileBinding extends ViewDataBinding {
  public CloudFileActivity mActivity;

  /**
   * A child binding for an included layout rather than a plain view, so its views are reached
   * through it.
   */
  public final LayoutCloudMultiOperateBinding multiOperate;

  public final ImageView iconView;

  public final AppCompatImageView searchIcon;

  public final AppCompatImageView menuIcon;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView titleView;

  public final TextView emptyView;

  public final TextView countView;

  public final View divider;

  /**
   * Stays null until something assigns it, so getViewModel may return null.
   */
  public CloudFileViewModel mViewModel;

  public ActivityCloudFileBinding(Object _bindingComponent, View _root,
      LayoutCloudMultiOperateBinding multiOperate, ImageView iconView,
      AppCompatImageView searchIcon, AppCompatImageView menuIcon, RecyclerView recyclerView,
      SwipeRefreshLayout refresh, TextView titleView, TextView emptyView, TextView countView,
      View divider) {
    // Three local fields are reserved for observable objects that the subclass watches.
    super(_bindingComponent, _root, 3);
    this.multiOperate = multiOperate;
    this.iconView = iconView;
    this.searchIcon = searchIcon;
    this.menuIcon = menuIcon;
    this.recyclerView = recyclerView;
    // The constructor parameter is named refresh but is stored in refreshLayout.
    this.refreshLayout = refresh;
    this.titleView = titleView;
    this.emptyView = emptyView;
    this.countView = countView;
    this.divider = divider;
  }

  public abstract void setViewModel(CloudFileViewModel viewModel);

  public abstract void setActivity(CloudFileActivity activity);

    /** Returns the viewModel variable. */
    public CloudFileViewModel getViewModel() {
        return mViewModel;
    }

    /** Returns the activity variable. */
    public CloudFileActivity getActivity() {
        return mActivity;
    }
}
