// Stand-in for the InMobi SDK (not served): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.inmobi.media;

import org.json.JSONObject;

public class C7 {
    public static void a(String name, C7 target, JSONObject json, String tag) {}
}
