// Stand-in for the Facebook SDK's OpenGraphJSONUtility.
package com.facebook.share.internal;

import com.facebook.share.model.SharePhoto;
import org.json.JSONObject;

public final class OpenGraphJSONUtility {
    /** Turns a photo into JSON. */
    public interface PhotoJSONProcessor {
        JSONObject f(SharePhoto photo);
    }
}
