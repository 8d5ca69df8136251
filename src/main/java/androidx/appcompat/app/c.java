package androidx.appcompat.app;

import android.window.OnBackInvokedCallback;

/**
 * Back callback that hands a back gesture to the AppCompat delegate (registered at priority
 * 1000000 by telnevo.BackCallbackHelpers).
 */
public final class c implements OnBackInvokedCallback {
    public final AppCompatDelegateImpl delegate;

    public c(AppCompatDelegateImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onBackInvoked() {
        delegate.onBackPressed();
    }
}
