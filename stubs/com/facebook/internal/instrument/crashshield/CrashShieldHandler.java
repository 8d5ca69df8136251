// Stand-in for the Facebook SDK's CrashShieldHandler.
package com.facebook.internal.instrument.crashshield;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Remembers the objects whose code threw, so their work is skipped from then on. */
public final class CrashShieldHandler {
    private static final Set<Object> CRASHING = Collections.newSetFromMap(new WeakHashMap<>());
    /** Whether the shield is enabled. */
    public static volatile boolean b;

    /** Records that code of o threw. */
    public static void a(Object o, Throwable t) {
        if (b) {
            synchronized (CRASHING) {
                CRASHING.add(o);
            }
        }
    }

    /** Whether o is marked as crashing. */
    public static boolean b(Object o) {
        synchronized (CRASHING) {
            return CRASHING.contains(o);
        }
    }

    public static boolean isObjectCrashing(Object o) {
        return b(o);
    }
}
