// Stand-in for the Facebook SDK's SessionInfo.
package com.facebook.appevents.internal;

import java.util.UUID;

/** A session: start and end, id, interruptions, last event time and source. */
public class SessionInfo {
    public final Long a;
    public Long b;
    public UUID c;
    public int d;
    public Long e;
    public SourceApplicationInfo f;

    public SessionInfo(Long start, Long end) {
        this.a = start;
        this.b = end;
    }
}
