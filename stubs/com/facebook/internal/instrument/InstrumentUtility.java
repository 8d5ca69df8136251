// Stand-in for the Facebook SDK's InstrumentUtility.
package com.facebook.internal.instrument;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphRequestBatch;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import org.json.JSONArray;
import org.json.JSONObject;

/** The folder of stored reports under the app's cache. */
public final class InstrumentUtility {
    /** The reports folder, or null without an app context. */
    public static File b() {
        File dir = new File(FacebookSdk.a().getCacheDir(), "instrument");
        return dir.exists() || dir.mkdirs() ? dir : null;
    }

    /** Deletes a stored report. */
    public static void a(String fileName) {
        File dir = b();
        if (dir != null) new File(dir, fileName).delete();
    }

    /** The JSON of a stored report, or null. */
    public static JSONObject d(String fileName) {
        File dir = b();
        if (dir == null) return null;
        try {
            return new JSONObject(new String(Files.readAllBytes(new File(dir, fileName).toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /** Sends reports: there is no network, so the callback gets a failed response. */
    public static void e(String key, JSONArray reports, GraphRequest.Callback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put(key, reports.toString());
        } catch (Exception ignored) {
        }
        GraphRequestBatch batch = new GraphRequestBatch(Collections.singletonList(
                GraphRequest.Companion.h(null, FacebookSdk.b() + "/instruments", body, callback)));
        new GraphRequestAsyncTask(batch).executeOnExecutor(FacebookSdk.e());
    }
}
