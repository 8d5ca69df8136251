/*
 * Binds the privacy policy layout to a WebUrlActivity. The back icon gets the activity as its
 * click listener and the title text shows the activity's page title. Bit 0x1 is set by setActivity
 * and bit 0x2 by invalidateAll; only 0x2 applies the status-bar offset and inset handling to the
 * root and the progress container. Nothing is observed, so the title changes only when the
 * activity is set again or everything is invalidated.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.pelvivik.readpdf.R;

import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.view.other.WebUrlActivity;

public class ActivityPrivacyPolicyBindingImpl extends ActivityPrivacyPolicyBinding {

    /**
     * Slots 4 and 5 of the 6-slot array hold views that have ids but no expressions; the web view
     * is found this way.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public final TextView titleText;
    public final FrameLayout progressContainer;

    /**
     * Bits are 0x1 for a new activity and 0x2 for a full invalidate; the -1 start value is
     * replaced by 0x2 in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_058b, 4);
        sViewsWithIds.put(R.id.web_view_05f0, 5);
    }

    public ActivityPrivacyPolicyBindingImpl(DataBindingComponent bindingComponent,
                                            View root) {

        // 6 is the slot count: tagged views take slots 0–3 and id-only views take slots 4–5.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityPrivacyPolicyBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, (ImageView) bindings[1]
                , (WebView) bindings[5]
        );
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[4];
        this.backIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.progressContainer = (FrameLayout) bindings[3];
        this.progressContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setActivity(WebUrlActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WebUrlActivity activity = this.mActivity;
        // 0x3 covers both bits, so the listener and title are applied on the first bind and after
        // every setActivity.
        long activityFlags = dirtyFlags & 0x3L;
        // With no activity set, null is passed as the title.
        String title = activityFlags != 0L && activity != null ? (String) activity.getPageTitle() : null;
        if (activityFlags != 0L) {
            RenderBindingComponent.bindClickListener(backIcon, activity);
            TextViewBindingAdapter.setText(titleText, title);
        }
        // Inset handling depends only on the layout, so it runs only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0L) {
            RenderBindingComponent.setStatusBarOffset(mboundView0, false);
            RenderBindingComponent.setWindowInsetsAdjust(progressContainer, false);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // There are no child bindings, so only this object's own bits decide the answer.
            if (this.mDirtyFlags == 0) return false;
        }

        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 discards a pending 0x1, but the 0x3 mask still reapplies the activity
            // listener and title.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // 24 is the activity variable id, the same one setActivity passes to
        // notifyPropertyChanged.
        if (24 == variableId) {
            setActivity((WebUrlActivity) variable);
        } else {
            return false;
        }
        return true;
    }
}
