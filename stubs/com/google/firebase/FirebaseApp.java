// Stand-in for Firebase's FirebaseApp (no Firebase service here).
package com.google.firebase;

/** The default Firebase app. */
public final class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }
}
