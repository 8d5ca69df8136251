// Stand-in for the Facebook SDK's PredictionHistoryManager.
package com.facebook.appevents.suggestedevents;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PredictionHistoryManager {
    private static final Map<String, String> HISTORY = new ConcurrentHashMap<>();

    /** Records the prediction for a path. */
    public static void a(String pathId, String prediction) {
        HISTORY.put(pathId, prediction);
    }
}
