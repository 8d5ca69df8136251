// Stand-in for the InMobi SDK (not served): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.inmobi.media;

import android.os.Handler;
import android.webkit.WebView;

public class a2 {
    public static void a(WebView view) {}

    public static void a(a2 target, V1 v1, Handler handler, b2 b2, WebView view) {}
}
