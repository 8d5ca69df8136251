// Stand-in for Firebase installations.
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

/** Component factories of Firebase installations; the components are not served here, so each builds nothing. */
public final class FirebaseInstallationsRegistrar {
    public static Object a(ComponentContainer c) {
        return null;
    }
}
