// Stands in for google-http-client-jackson2's JacksonFactory (no JSON is parsed here).
package com.google.api.client.json.jackson2;

/** The JSON factory a Drive service is built with. */
public class JacksonFactory {
    private static final JacksonFactory INSTANCE = new JacksonFactory();

    public static JacksonFactory getDefaultInstance() {
        return INSTANCE;
    }
}
