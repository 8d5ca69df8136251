// Stand-in for the Facebook SDK's AppEventCollection.
package com.facebook.appevents;

import java.util.HashSet;
import java.util.Set;

/** Pending events per access-token/app pair. */
public class AppEventCollection {
    private final Set<AccessTokenAppIdPair> keys = new HashSet<>();

    public Set<AccessTokenAppIdPair> e() {
        return keys;
    }
}
