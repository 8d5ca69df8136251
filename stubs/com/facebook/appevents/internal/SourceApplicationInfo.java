// Stand-in for the Facebook SDK's SourceApplicationInfo.
package com.facebook.appevents.internal;

/** The app that opened this one. */
public class SourceApplicationInfo {
    public final String a;
    public final boolean b;

    public SourceApplicationInfo(String callingPackage, boolean openedByAppLink) {
        this.a = callingPackage;
        this.b = openedByAppLink;
    }
}
