// Stand-in for the Facebook SDK's FetchedAppSettings.
package com.facebook.internal;

/** App settings: whether codeless events are enabled. */
public final class FetchedAppSettings {
    public final boolean j;

    FetchedAppSettings(boolean codelessEnabled) {
        this.j = codelessEnabled;
    }
}
