// Stand-in for Firebase's LibraryVersionComponent.
package com.google.firebase.platforminfo;

public final class LibraryVersionComponent {
    /** Reads a version value from a context. */
    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
