// Stand-in for the AdMob SDK (not served): the adapters' start-up states.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, ?> getAdapterStatusMap();
}
