// Stand-in for the InMobi SDK (not served): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.inmobi.media;

import android.content.Context;

public class m6 {
    public static void a(m6 target, Context context, String placementId, f6 view) {}
}
