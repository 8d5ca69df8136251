// Stand-in for the Facebook SDK's CodelessManager.
package com.facebook.appevents.codeless;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CodelessManager {
    public static final ViewIndexingTrigger a = new ViewIndexingTrigger();
    /** Whether codeless events are enabled. */
    public static final AtomicBoolean e = new AtomicBoolean();
    /** Whether codeless setup has started. */
    public static volatile boolean g;
}
