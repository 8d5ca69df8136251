// Stand-in for the Facebook SDK's ExceptionAnalyzer.
package com.facebook.internal.instrument;

public final class ExceptionAnalyzer {
    /** Whether analysis is enabled. */
    public static volatile boolean a;
}
