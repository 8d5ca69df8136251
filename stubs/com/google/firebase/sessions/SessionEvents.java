// Stand-in for Firebase sessions' SessionEvents.
package com.google.firebase.sessions;

import com.google.firebase.encoders.DataEncoder;

public final class SessionEvents {
    /** Encodes session events; the stand-in events carry no fields. */
    public static final DataEncoder SESSION_EVENT_ENCODER = o -> "{}";
}
