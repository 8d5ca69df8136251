// Stand-in for datatransport's EventInternal.
package com.google.android.datatransport.runtime;

public abstract class EventInternal {
}
