// Stand-in for Crashlytics' CrashlyticsRemoteConfigListener.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsRemoteConfigListener {
}
