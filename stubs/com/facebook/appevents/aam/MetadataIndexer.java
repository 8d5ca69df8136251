// Stand-in for the Facebook SDK's MetadataIndexer.
package com.facebook.appevents.aam;

public final class MetadataIndexer {
    /** Loads the metadata rules from the Facebook service; nothing is served here. */
    public static void updateRules() {
    }
}
