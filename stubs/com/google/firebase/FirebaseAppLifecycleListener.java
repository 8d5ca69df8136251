// Stand-in for Firebase's FirebaseAppLifecycleListener.
package com.google.firebase;

/** Listens to the app's lifecycle; the app calls none of its members. */
public interface FirebaseAppLifecycleListener {
}
