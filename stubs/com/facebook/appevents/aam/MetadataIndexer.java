// Stand-in for the Facebook SDK's MetadataIndexer.
package com.facebook.appevents.aam;

public final class MetadataIndexer {
}
