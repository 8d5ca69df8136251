// Stand-in for the Chartboost SDK (not served): internal file comparator the app's merged lambdas call.
package com.chartboost.sdk.impl;

import java.io.File;

public class g4 {
    /** Orders files by last-modified time, oldest first. */
    public static int a(File first, File second) {
        return Long.compare(first.lastModified(), second.lastModified());
    }
}
