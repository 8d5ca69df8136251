// Stand-in for Firebase datatransport.
package com.google.firebase.datatransport;

import com.google.firebase.components.ComponentContainer;

/** Component factories of Firebase datatransport; the components are not served here, so each builds nothing. */
public final class TransportRegistrar {
    public static Object a(ComponentContainer c) {
        return null;
    }
    public static Object b(ComponentContainer c) {
        return null;
    }
    public static Object c(ComponentContainer c) {
        return null;
    }
}
