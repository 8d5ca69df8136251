/*
 * Binds the settings layout to a SettingActivity. invalidateAll sets bit 0x2, which installs the
 * back-button callback, applies inset handling, and sets the visibility of the version text and
 * toggle row from AppConfig and a stored preference. setActivity sets bit 0x1, and either bit
 * makes the activity the click listener of the rows and the version text. Back clicks go through
 * mCallback1, which forwards a back press to the current activity's dispatcher. Nothing is
 * observed, so both visibilities are re-read only after a full invalidate.
 */
package com.pelvivik.readpdf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.AppConfig;
import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent;
import com.pelvivik.readpdf.generated.callback.OnClickListener;
import com.pelvivik.readpdf.view.other.SettingActivity;
import com.sv.utils.SpUtils;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements OnClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public final LinearLayout mboundView2;
    /**
     * Calls onItemClick on this binding with source id 1.
     */
    public final OnClickListener mCallback1;

    /**
     * Bits are 0x1 for a new activity and 0x2 for a full invalidate; the -1 start value is
     * replaced by 0x2 in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_058b, 9);
        sViewsWithIds.put(R.id.policy_icon_021a, 10);
        sViewsWithIds.put(R.id.policy_arrow_0221, 11);
        sViewsWithIds.put(R.id.policy_image_0220, 12);
        sViewsWithIds.put(R.id.rate_arrow_034d, 13);
        sViewsWithIds.put(R.id.rate_icon_021d, 14);
    }

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent,
                                      View root) {

        // 15 is the slot count: tagged views take slots 0–8 and id-only views take slots 9–14.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, (ImageView) bindings[1]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[8]
                , (ConstraintLayout) bindings[6]
        );
        ImageView policyIcon = (ImageView) bindings[10];
        ImageView rateIcon = (ImageView) bindings[14];
        ImageView policyImage = (ImageView) bindings[12];
        ImageView policyArrow = (ImageView) bindings[11];
        ImageView rateArrow = (ImageView) bindings[13];
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[9];
        this.backButton.setTag(null);
        this.firstRow.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.secondRow.setTag(null);
        this.thirdRow.setTag(null);
        this.fourthRow.setTag(null);
        this.versionText.setTag(null);
        this.toggleRow.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll requests the rebind that installs it on the back button.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setActivity(SettingActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        // sourceId is not checked, so every click here acts the same; with no activity set the
        // click does nothing.
        ComponentActivity temp_var = this.mActivity;
        if (temp_var != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = temp_var.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                // Runs any enabled back callbacks registered on the activity, otherwise the
                // dispatcher's fallback back action.
                onBackPressedDispatcher.onBackPressed();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SettingActivity activity = this.mActivity;
        // 0x3 covers both bits, so row listeners follow every setActivity and every full
        // invalidate.
        long activityFlags = dirtyFlags & 0x3L;
        // The back listener reads this.mActivity at click time, so it is bound once per full
        // invalidate rather than on every setActivity.
        if ((dirtyFlags & 0x2L) != 0L) {
            RenderBindingComponent.bindClickListener(backButton, mCallback1);
            RenderBindingComponent.setStatusBarOffset(mboundView0, false);
            RenderBindingComponent.setWindowInsetsAdjust(mboundView2, false);
            RenderBindingComponent.setWindowInsetsAdjust(versionText, false);
            // Visibility comes from the config flag at bind time and is not tracked afterwards.
            RenderBindingComponent.setVisible(versionText, AppConfig.isDefaultPrefEnabled());
            // Reads the stored boolean under the key shown, defaulting to false when the key is
            // absent.
            RenderBindingComponent.setVisible(toggleRow, SpUtils.getBoolean("xss", false));
        }
        if (activityFlags != 0L) {
            RenderBindingComponent.bindClickListener(firstRow, activity);
            RenderBindingComponent.bindClickListener(secondRow, activity);
            RenderBindingComponent.bindClickListener(thirdRow, activity);
            RenderBindingComponent.bindClickListener(fourthRow, activity);
            RenderBindingComponent.bindClickListener(versionText, activity);
            RenderBindingComponent.bindClickListener(toggleRow, activity);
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
            // Assigning 0x2 drops a pending 0x1, but the 0x3 mask still rebinds the row listeners.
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
        // 24 is the activity id, matching notifyPropertyChanged in setActivity.
        if (24 == variableId) {
            setActivity((SettingActivity) variable);
        } else {
            return false;
        }
        return true;
    }
}
