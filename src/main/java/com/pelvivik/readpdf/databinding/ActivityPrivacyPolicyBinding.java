/*
 * Base binding for the privacy policy screen. It holds the back icon, the web view and the
 * WebUrlActivity variable, and leaves setActivity to the concrete subclass, which tracks changes.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.view.other.WebUrlActivity;

public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {
    public final ImageView backIcon;
    /**
     * Set only through setActivity; the subclass reads it in executeBindings.
     */
    public WebUrlActivity mActivity;
    public final WebView webView;

    public ActivityPrivacyPolicyBinding(
            Object _bindingComponent,
            View _root,
            ImageView imageView4,
            WebView webView5
    ) {
        // The 0 means this binding registers no observable slots.
        super(_bindingComponent, _root, 0);

        this.backIcon = imageView4;
        this.webView = webView5;

    }

    public abstract void setActivity(WebUrlActivity activity);

    /** Returns the activity variable. */
    public WebUrlActivity getActivity() {
        return mActivity;
    }
}
