// Stand-in for the Vungle SDK (not served): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.vungle.ads.internal;

import android.content.Context;
import kotlin.Lazy;

public class VungleInitializer {
    public static void c(Context context, String appId, VungleInitializer initializer, Lazy<?> client) {}
}
