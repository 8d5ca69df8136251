// Stands in for google-http-client's GenericUrl.
package com.google.api.client.http;

/** A URL; Drive content here is a file: URL. */
public class GenericUrl {
    private final String url;

    public GenericUrl(String url) {
        this.url = url;
    }

    public String build() {
        return url;
    }

    @Override
    public String toString() {
        return url;
    }
}
