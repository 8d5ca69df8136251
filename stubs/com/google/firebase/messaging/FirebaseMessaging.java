// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (no network here).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Topic subscriptions, kept in memory; nothing reaches a server. */
public final class FirebaseMessaging {
    private static final FirebaseMessaging DEFAULT = new FirebaseMessaging();
    private final Set<String> topics = Collections.synchronizedSet(new HashSet<>());

    public static FirebaseMessaging getInstance(FirebaseApp app) {
        return DEFAULT;
    }

    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }
}
