// Stand-in for the InMobi SDK (not served): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.inmobi.media;

import org.json.JSONObject;

public class K9 {
    public static void b(JSONObject json) {}
}
