// Stand-in for the Facebook SDK's ErrorReportData.
package com.facebook.internal.instrument.errorreport;

/** A stored error report: file name, message and timestamp. */
public final class ErrorReportData {
    public String a;
    public String b;
    public Long c;

    public Long getTimestamp() {
        return c;
    }
}
