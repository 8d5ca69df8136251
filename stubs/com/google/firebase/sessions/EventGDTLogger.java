// Stand-in for Firebase sessions' EventGDTLogger.
package com.google.firebase.sessions;

public final class EventGDTLogger {
}
