// Stand-in for the Facebook SDK's ModelManager (no models here).
package com.facebook.appevents.ml;

import org.json.JSONObject;

public final class ModelManager {
    public static final ModelManager a = new ModelManager();

    /** Fetches the model settings; none without a service. */
    public JSONObject c() {
        return null;
    }

    /** Applies model settings. */
    public void a(JSONObject models) {
    }

    /** Enables the models' features. */
    public void b() {
    }

    /** Predictions for the inputs; null with no model. */
    public static String[] f(Task task, float[][] dense, String[] texts) {
        return null;
    }

    public enum Task {
        MTML_INTEGRITY_DETECT, MTML_APP_EVENT_PREDICTION
    }
}
