// Stand-in for Crashlytics' CrashlyticsReportJsonTransform.
package com.google.firebase.crashlytics.internal.model.serialization;

import com.google.firebase.encoders.DataEncoder;

public final class CrashlyticsReportJsonTransform {
    /** Encodes reports as JSON; the stand-in reports carry no fields. */
    public static final DataEncoder a = o -> "{}";
}
