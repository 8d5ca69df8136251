/*
 * Base binding for the settings screen. It holds the back button, four row layouts, the version
 * text, the toggle row and the SettingActivity variable. The concrete subclass implements
 * setActivity and decides which views get click listeners and which visibility they take.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.view.other.SettingActivity;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    public final ImageView backButton;
    /**
     * Set only through setActivity; the subclass's click callback also reads it at click time.
     */
    public SettingActivity mActivity;
    public final ConstraintLayout firstRow;
    public final ConstraintLayout secondRow;
    public final ConstraintLayout thirdRow;
    public final ConstraintLayout fourthRow;
    public final TextView versionText;
    public final ConstraintLayout toggleRow;


    /**
     * Parameter order decides which field each view lands in: the view named tipsText becomes
     * versionText and the one named cs becomes toggleRow.
     */
    public ActivitySettingBinding(
            Object _bindingComponent,
            View _root,
            ImageView imageView0,
            ConstraintLayout cLayout,
            ConstraintLayout cLayout2,
            ConstraintLayout cLayout3,
            ConstraintLayout cLayout4,
            TextView tipsText,
            ConstraintLayout cs
    ) {
        // 0 observer slots: nothing on this screen is watched for changes.
        super(_bindingComponent, _root, 0);

        this.backButton = imageView0;
        this.firstRow = cLayout;
        this.secondRow = cLayout2;
        this.thirdRow = cLayout3;
        this.fourthRow = cLayout4;
        this.versionText = tipsText;
        this.toggleRow = cs;

    }

    public abstract void setActivity(SettingActivity activity);

    /** Returns the activity variable. */
    public SettingActivity getActivity() {
        return mActivity;
    }
}
