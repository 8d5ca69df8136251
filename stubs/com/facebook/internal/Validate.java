// Stand-in for the Facebook SDK's Validate.
package com.facebook.internal;

import java.util.Collection;

public final class Validate {
    /** Throws when the collection is empty or holds a null. */
    public static void e(Collection<?> container) {
        if (container.isEmpty() || container.contains(null)) throw new IllegalArgumentException("Container cannot be empty or hold null");
    }
}
