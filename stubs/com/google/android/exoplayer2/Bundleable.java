// Stand-in for ExoPlayer's Bundleable.
package com.google.android.exoplayer2;

import android.os.Bundle;

public interface Bundleable {
    /** Rebuilds an object from a bundle. */
    interface Creator<T extends Bundleable> {
        T fromBundle(Bundle bundle);
    }
}
