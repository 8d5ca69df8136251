// Stand-in for Firebase sessions.
package com.google.firebase.sessions;

import com.google.firebase.components.ComponentContainer;

/** Component factories of Firebase sessions; the components are not served here, so each builds nothing. */
public final class FirebaseSessionsRegistrar {
    public static Object a(ComponentContainer c) {
        return null;
    }
    public static Object b(ComponentContainer c) {
        return null;
    }
    public static Object c(ComponentContainer c) {
        return null;
    }
    public static Object d(ComponentContainer c) {
        return null;
    }
    public static Object e(ComponentContainer c) {
        return null;
    }
    public static Object f(ComponentContainer c) {
        return null;
    }
}
