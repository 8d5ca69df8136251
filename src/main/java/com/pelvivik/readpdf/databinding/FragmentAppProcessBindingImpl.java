/*
 * Binds the app-process screen: the count text shows the size of the view model's bgApps list, the
 * icon and action button get click callbacks, and the included ad pager is driven alongside.
 * executeBindings reads bgApps and registers it as live-data slot 1, so value changes come back
 * through onFieldChange as bit 0x2 and trigger a new count. Clicks go to onItemClick, which calls
 * goBack on the fragment or clean on the view model, whichever is current at click time.
 * invalidateAll, setLifecycleOwner, hasPendingBindings and executeBindings all pass through to the
 * included binding.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.generated.callback.OnClickListener;
import com.pelvivik.readpdf.view.tool.appprocess.AppProcessFragment;
import com.pelvivik.readpdf.view.tool.base.BaseToolFragment;
import com.pelvivik.readpdf.viewmodel.AppProcessViewModel;
import com.pelvivik.readpdf.viewmodel.BaseToolViewModel;

import java.util.List;

public class FragmentAppProcessBindingImpl extends FragmentAppProcessBinding implements OnClickListener.Listener  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 to 4 are views mapped directly, 5 is the included binding, and 6 to 8 come
        // from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The AppBarLayout at index 2 includes layout_ad_view_pager, whose binding lands in slot
        // 5.
        sIncludes.setIncludes(2,
                new String[]{"layout_ad_view_pager"},
                new int[]{5},
                new int[]{R.layout.layout_ad_view_pager});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_058b, 6);
        sViewsWithIds.put(R.id.recycler_view_00be, 7);
        sViewsWithIds.put(R.id.content_frame_01d0, 8);
    }
    public final ConstraintLayout mboundView0;
    public final OnClickListener fragmentCallback;
    public final OnClickListener mCallback4;

    public FragmentAppProcessBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAppProcessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LayoutAdViewPagerBinding) bindings[5]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[7]
            , (FrameLayout) bindings[8]
            , (AppCompatImageView) bindings[1]
            , (AppCompatButton) bindings[4]
            );
        // mark the included layout as contained in this binding
        ViewDataBinding containedBinding = this.adPagerLayout;
        // Registers the included binding only when the layout produced one.
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        this.countView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        ((AppBarLayout) bindings[2]).setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Source 1 triggers goBack on the fragment and source 2 triggers clean on the view model.
        fragmentCallback = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings runs it through
        // executeBindingsOn.
        if (adPagerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, which attaches the click listeners and the
                // status-bar offset.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so the ad pager also does a full rebind.
        adPagerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setFragment(AppProcessFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings includes 0x4; the back callback reads mFragment on each
            // click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(AppProcessViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in the 0x1a mask, so a new view model makes executeBindings read bgApps
            // again and re-register it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding can observe its own live data.
        adPagerLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * A fieldId of 0 means the whole included binding changed; it sets bit 0x1, which no mask in
     * executeBindings tests.
     */
    public final boolean onChangeAdPagerLayout(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 1 is the bgApps live data registered in executeBindings; its value changes
            // arrive with fieldId 0.
            case 1 :
                // viewModel.bgAppsAlias changed
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 0 :
                return onChangeAdPagerLayout(fieldId);
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId) {
        // localize variables for thread safety
        switch(sourceId) {
            case 1: {
                BaseToolFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.goBack();
                }
                break;
            }
            case 2: {
                // The field is read as BaseToolViewModel, the type that declares clean.
                BaseToolViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clean();
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List viewModelBgAppsAliasJavaUtilListResolveInfoSize = null;
        int viewModelBgAppsAliasJavaUtilListResolveInfoSizeViewModelBgAppsAliasSize = 0;
        int viewModelBgAppsAliasSize = 0;
        String viewModelBgAppsAliasSizeViewModelBgAppsAliasJavaUtilListResolveInfoSizeString = null;
        AppProcessViewModel viewModel = mViewModel;
        MutableLiveData viewModelBgAppsAlias = null;

        // 0x1a = 0x2 | 0x8 | 0x10: a bgApps value change, a new view model, or a full rebind. For
        // example, after setViewModel the word is 0x8, 0x8 & 0x1a = 0x8, and the count is
        // recomputed.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.bgAppsAlias
                    viewModelBgAppsAlias = viewModel.bgApps;
                }
                // Runs even when the live data is null, so slot 1 stops following the live data of
                // a previous view model.
                updateLiveDataRegistration(1, viewModelBgAppsAlias);

                if (viewModelBgAppsAlias != null) {
                    // read viewModel.bgAppsAlias.getValue()
                    viewModelBgAppsAliasJavaUtilListResolveInfoSize = (List) viewModelBgAppsAlias.getValue();
                }

                // A null view model, live data or list leaves the size at 0, so the text reads
                // "0".
                if (viewModelBgAppsAliasJavaUtilListResolveInfoSize != null) {
                    // read viewModel.bgAppsAlias.getValue().size()
                    viewModelBgAppsAliasJavaUtilListResolveInfoSizeViewModelBgAppsAliasSize = viewModelBgAppsAliasJavaUtilListResolveInfoSize.size();
                }
                viewModelBgAppsAliasSize = viewModelBgAppsAliasJavaUtilListResolveInfoSizeViewModelBgAppsAliasSize;
                // A list of three entries becomes the text "3".
                viewModelBgAppsAliasSizeViewModelBgAppsAliasJavaUtilListResolveInfoSizeString = String.valueOf(viewModelBgAppsAliasSize);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.countView, viewModelBgAppsAliasSizeViewModelBgAppsAliasJavaUtilListResolveInfoSizeString);
        }
        // Listeners and the status-bar offset are set only on a full rebind, since neither depends
        // on a variable.
        if ((dirtyFlags & 0x10L) != 0) {
            RenderBindingComponent.bindClickListener(this.iconView, fragmentCallback);
            RenderBindingComponent.setStatusBarOffset(this.mboundView0, false);
            RenderBindingComponent.bindClickListener(this.actionButton, mCallback4);
        }
        // The included binding runs after this binding's own updates.
        executeBindingsOn(adPagerLayout);
    }
    /**
     * Starts with every bit set, and is replaced by 0x10 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adPagerLayout
        flag 1 (0x2L): viewModel.bgAppsAlias
        flag 2 (0x4L): fragment
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Ids 24 and 26 match the ids reported by setFragment and setViewModel.
        if (24 == variableId) {
            setFragment((AppProcessFragment) variable);
        } else if (26 == variableId) {
            setViewModel((AppProcessViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
