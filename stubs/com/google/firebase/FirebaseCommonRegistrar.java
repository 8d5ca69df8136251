// Stand-in for Firebase common's FirebaseCommonRegistrar.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    /** The installer name as a version value. */
    public static String a(String installer) {
        return installer;
    }
}
