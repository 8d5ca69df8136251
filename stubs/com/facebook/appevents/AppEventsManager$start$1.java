// Stand-in for the Facebook SDK's AppEventsManager start callback.
package com.facebook.appevents;

import com.facebook.internal.FetchedAppSettingsManager;

/** Runs once app settings are fetched. */
public final class AppEventsManager$start$1 implements FetchedAppSettingsManager.FetchedAppSettingsCallback {
}
