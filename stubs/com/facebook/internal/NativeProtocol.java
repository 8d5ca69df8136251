// Stand-in for the Facebook SDK's NativeProtocol.
package com.facebook.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NativeProtocol {
    /** The Facebook apps on the device; none here. */
    public static final List<NativeAppInfo> b = new ArrayList<>();
    /** Whether a refresh of the apps is running. */
    public static final AtomicBoolean d = new AtomicBoolean();

    /** An installed Facebook app. */
    public abstract static class NativeAppInfo {
        /** Refreshes the app's available versions. */
        public abstract void a(boolean force);
    }
}
