/*
 * Wires the tips layout so that a click on the root view or on the action button finishes the
 * bound activity. The constructor maps two tagged slots, creates callbacks with ids 1 and 2, and
 * marks a full refresh. executeBindings() then applies padding insets to the root and attaches
 * both callbacks. Because onItemClick() reads mActivity only when a click happens, setActivity()
 * needs no view work.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.generated.callback.OnClickListener;
import com.pelvivik.readpdf.view.tool.uselessfile.UsageStatsTipsActivity;

public class ActivityUsageStatsTipsBindingImpl extends ActivityUsageStatsTipsBinding implements OnClickListener.Listener {

    // views
    public final ConstraintLayout mboundView0;
    // listeners
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback2;

    public ActivityUsageStatsTipsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 is the action button, so no id table is
        // needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ActivityUsageStatsTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Both listeners exist before invalidateAll() schedules the first pass that attaches them.
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh and is the only bit executeBindings() checks: after
                // setActivity() alone the flags are 0x1, so 0x1 & 0x2 is 0 and the pass does
                // nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final void setActivity(UsageStatsTipsActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // executeBindings() never tests bit 0x1, because the activity is read at click time and a new one
            // needs no rebind.
            mDirtyFlags |= 0x1L;
        }
        // report the variable change, then schedule a rebind
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Padding insets and both click bindings are applied once per full refresh, reusing
            // the same callback objects each time.
            RenderBindingComponent.applyPaddingInsets(this.mboundView0);
            RenderBindingComponent.bindClickListener(this.mboundView0, mCallback1);
            RenderBindingComponent.bindClickListener(this.actionButton, mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0) {
        // only the two registered click sources close the activity
        if (callbackArg_0 != 1 && callbackArg_0 != 2) {
            return;
        }
        // localize variables for thread safety
        // activity
        UsageStatsTipsActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        // A click that arrives before setActivity() or after setActivity(null) does nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {



            activity.finish();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Id 24 is the same id setActivity() reports through notifyPropertyChanged(). Any other id
        // returns false, so callers see that the variable does not belong to this layout.
        if (24 == variableId) {
            setActivity((UsageStatsTipsActivity) variable);
        } else {
            return false;
        }
        return true;
    }
}
