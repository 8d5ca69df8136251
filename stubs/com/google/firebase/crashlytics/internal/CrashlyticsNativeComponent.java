// Stand-in for Crashlytics' CrashlyticsNativeComponent.
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsNativeComponent {
}
