// Stand-in for the Facebook SDK's InAppPurchaseManager.
package com.facebook.appevents.iap;

import java.util.concurrent.atomic.AtomicBoolean;

public final class InAppPurchaseManager {
    public static final InAppPurchaseManager a = new InAppPurchaseManager();
    public static final AtomicBoolean b = new AtomicBoolean();

    /** Starts purchase tracking; no store is tracked here. */
    public static void a() {
    }
}
