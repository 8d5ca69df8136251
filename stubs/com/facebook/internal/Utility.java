// Stand-in for the Facebook SDK's Utility.
package com.facebook.internal;

import android.content.Context;

public final class Utility {
    /** The app's label. */
    public static String m(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** Whether data processing is restricted; it is not. */
    public static boolean y() {
        return false;
    }
}
