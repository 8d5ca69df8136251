// Stand-in for Firebase's remote-config interop.
package com.google.firebase.remoteconfig.interop;

public interface FirebaseRemoteConfigInterop {
    /** Registers the rollouts subscriber. */
    void a();
}
