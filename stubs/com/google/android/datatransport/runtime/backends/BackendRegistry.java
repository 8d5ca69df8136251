// Stand-in for datatransport's BackendRegistry.
package com.google.android.datatransport.runtime.backends;

public interface BackendRegistry {
    /** The backend of that name, or null. */
    TransportBackend get(String name);
}
