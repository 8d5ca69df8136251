/*
 * Abstract binding that holds one action button and an activity variable, which the implementation
 * reads when a click arrives.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.view.tool.uselessfile.UsageStatsTipsActivity;

public abstract class ActivityUsageStatsTipsBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;
    public UsageStatsTipsActivity mActivity;

    public ActivityUsageStatsTipsBinding(Object _bindingComponent, View _root
        , AppCompatButton actionButton
    ) {
        // Passes 0 observed fields, since the activity variable is a plain field that is not
        // watched for changes.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
    }

    public abstract void setActivity(UsageStatsTipsActivity activity);

    /** Returns the activity variable. */
    public UsageStatsTipsActivity getActivity() {
        return mActivity;
    }
}
