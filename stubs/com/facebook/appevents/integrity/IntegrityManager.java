// Stand-in for the Facebook SDK's IntegrityManager.
package com.facebook.appevents.integrity;

public final class IntegrityManager {
    public static volatile boolean b;
    public static volatile boolean c;
}
