// Stand-in for Firebase's inject.Deferred.
package com.google.firebase.inject;

public interface Deferred<T> {
    /** Receives the provider once it is available. */
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
