// Stand-in for the IronSource (LevelPlay) SDK (not rebuilt): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.ironsource.adapters.ironsource.nativeAd;

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import org.json.JSONObject;

public class IronSourceNativeAdAdapter {
    public static void a(IronSourceNativeAdAdapter adapter, JSONObject data, NativeAdSmashListener listener, String appKey) {}
}
