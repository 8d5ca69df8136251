// Stand-in for Firebase sessions' SessionEvent.
package com.google.firebase.sessions;

public final class SessionEvent {
}
