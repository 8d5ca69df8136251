// Stand-in for the Facebook SDK's AppEventsManager.
package com.facebook.appevents;

public final class AppEventsManager {
}
