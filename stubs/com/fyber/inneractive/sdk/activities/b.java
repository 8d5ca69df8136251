// Stand-in for the Fyber Marketplace SDK (not rebuilt): internal back callback the app registers; it does nothing here.
package com.fyber.inneractive.sdk.activities;

import android.window.OnBackInvokedCallback;

public class b implements OnBackInvokedCallback {
    @Override
    public void onBackInvoked() {}
}
