// Stand-in for the Facebook SDK's FeatureExtractor.
package com.facebook.appevents.suggestedevents;

import org.json.JSONObject;

public final class FeatureExtractor {
    /** Dense features of a view tree; none without a model. */
    public static float[] a(String appName, JSONObject viewTree) {
        return null;
    }

    /** The text feature: the three texts joined. */
    public static String c(String buttonText, String activityName, String appName) {
        return appName + " | " + activityName + ", " + buttonText;
    }
}
