// Stand-in for the Facebook SDK's GraphRequest (no network here).
package com.facebook;

import org.json.JSONObject;

/** A Graph API request; it is never sent. */
public class GraphRequest {

    final String graphPath;
    final Callback callback;

    GraphRequest(String graphPath, Callback callback) {
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static final class Companion {
        /** A POST request to graphPath with the body. */
        public static GraphRequest h(Object accessToken, String graphPath, JSONObject body, Callback callback) {
            return new GraphRequest(graphPath, callback);
        }
    }

    /** Receives a request's response. */
    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
