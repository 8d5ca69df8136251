// Stand-in for Firebase Cloud Messaging's RemoteMessage.
package com.google.firebase.messaging;

/** A pushed message: its sender. */
public final class RemoteMessage {
    private final String from;

    public RemoteMessage(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }
}
