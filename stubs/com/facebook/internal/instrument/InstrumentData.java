// Stand-in for the Facebook SDK's InstrumentData.
package com.facebook.internal.instrument;

import java.io.File;
import org.json.JSONObject;

/** A stored report: its file name and JSON. */
public final class InstrumentData {
    private final String fileName;
    private final JSONObject json;

    InstrumentData(String fileName, JSONObject json) {
        this.fileName = fileName;
        this.json = json;
    }

    public String getFileName() {
        return fileName;
    }

    /** The report's timestamp, or null when it has none. */
    public Long getTimestamp() {
        return json != null && json.has("timestamp") ? json.optLong("timestamp") : null;
    }

    /** Whether the report was read. */
    public boolean a() {
        return json != null;
    }

    @Override
    public String toString() {
        return String.valueOf(json);
    }

    public static final class Builder {
        /** Reads the report in a file. */
        public static InstrumentData c(File file) {
            return new InstrumentData(file.getName(), InstrumentUtility.d(file.getName()));
        }
    }
}
