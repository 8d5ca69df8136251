// Stand-in for the AppLovin SDK (not rebuilt): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.applovin.impl;

import java.util.List;
import org.json.JSONObject;

public class la {
    public static void a(la target, String name, ka ka, Object value, JSONObject json) {}

    public static void b(la target, ka ka, Object value, List<Void> list) {}
}
