// Stands in for google-http-client's DateTime.
package com.google.api.client.util;

/** A time in milliseconds since the epoch. */
public class DateTime {
    private final long value;

    public DateTime(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
