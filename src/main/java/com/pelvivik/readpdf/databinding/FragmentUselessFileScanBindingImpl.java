/*
 * Binds the useless-file scan screen to a fragment and a view model. Setters store a variable, set
 * a dirty bit and request a rebind; executeBindings takes and clears the bits under the lock and
 * updates only the views whose mask matches. The grant-permission view gets the fragment as its
 * click listener. The back view gets backClickCallback, whose onItemClick calls the fragment's
 * goBack. The title tracks the view model's scanPath LiveData through observed slot 0.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.generated.callback.OnClickListener;
import com.pelvivik.readpdf.view.tool.base.BaseToolFragment;
import com.pelvivik.readpdf.view.tool.uselessfile.UselessFileScanFragment;
import com.pelvivik.readpdf.viewmodel.UselessFileViewModel;

public class FragmentUselessFileScanBindingImpl extends FragmentUselessFileScanBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.header_layout, 5);
        sViewsWithIds.put(R.id.title_right, 6);
    }
    public final ConstraintLayout rootLayout;
    public final OnClickListener backClickCallback;

    public FragmentUselessFileScanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-slot array: slots 4 to 6 come from sViewsWithIds and the rest from
        // tags in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentUselessFileScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
        );
        LinearLayout headerLayout = (LinearLayout) bindings[5];
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[4];
        this.grantPermission.setTag(null);
        this.back.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // onItemClick receives source id 1 and does not check it.
        backClickCallback = new OnClickListener(this, 1);
        // Sets just 0x8, which every mask in executeBindings includes, so the first pass binds all
        // views.
        invalidateAll();
    }

    @Override
    public final void setFragment(UselessFileScanFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // Bit 0x2 lies only in the 0xa mask: a new fragment rebinds the grant-permission
            // listener, not the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setViewModel(UselessFileViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 lies only in the 0xd mask: a new view model re-registers the scanPath
            // observer and resets the title, leaving the listeners alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        // The fragment is read at click time, so a click while it is null does nothing.
        BaseToolFragment fragment = mFragment;
        if (fragment != null) {
            fragment.goBack();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UselessFileScanFragment fragment = mFragment;
        UselessFileViewModel viewModel = mViewModel;
        // 0xa covers fragment or full rebind; 0xd covers scan path value, view model or full
        // rebind. Example: a LiveData update sets 0x1, and 0x1 & 0xd is nonzero but 0x1 & 0xa is
        // zero, so only the title changes.
        long fragmentDirty = 0xaL & dirtyFlags;
        String scanPathValue = null;
        long scanPathDirty = 0xdL & dirtyFlags;
        if (scanPathDirty != 0L) {
            MutableLiveData scanPath;
            if (viewModel != null) {
                scanPath = viewModel.scanPath;
            } else {
                scanPath = null;
            }
            // Registering on every pass keeps slot 0 on the current view model's LiveData; with no
            // view model, null is registered and the title becomes null.
            updateLiveDataRegistration(0, scanPath);
            if (scanPath != null) {
                scanPathValue = (String) scanPath.getValue();
            }
        }
        if (fragmentDirty != 0L) {
            RenderBindingComponent.bindClickListener(this.grantPermission, fragment);
        }
        // Only a full rebind sets these, since neither depends on a variable.
        if ((dirtyFlags & 0x8L) != 0L) {
            RenderBindingComponent.bindClickListener(this.back, backClickCallback);
            RenderBindingComponent.setStatusBarOffset(this.rootLayout, false);
        }
        if (scanPathDirty != 0L) {
            TextViewBindingAdapter.setText(this.title, scanPathValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData data = (LiveData) object;
        // Slot 0 with fieldId 0 is the scanPath change. It marks 0x1 and returns true so a rebind
        // is scheduled; any other report returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    // Dirty bits: 0x1 scan path, 0x2 fragment, 0x4 view model, 0x8 rebind everything.
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (24 == variableId) {
            setFragment((UselessFileScanFragment) variable);
        } else if (26 == variableId) {
            setViewModel((UselessFileViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
