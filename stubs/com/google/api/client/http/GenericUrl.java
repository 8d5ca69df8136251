// Stands in for google-http-client's GenericUrl.
package com.google.api.client.http;

import java.util.LinkedHashMap;
import java.util.Map;

/** A URL with query parameters; Drive content here is a file: URL. */
public class GenericUrl {
    private final String url;
    private final Map<String, Object> parameters = new LinkedHashMap<>();

    public GenericUrl(String url) {
        this.url = url;
    }

    /** Sets a query parameter. */
    public GenericUrl set(String name, Object value) {
        parameters.put(name, value);
        return this;
    }

    public String build() {
        StringBuilder built = new StringBuilder(url);
        for (Map.Entry<String, Object> parameter : parameters.entrySet()) {
            built.append(built.indexOf("?") < 0 ? '?' : '&').append(parameter.getKey()).append('=').append(parameter.getValue());
        }
        return built.toString();
    }

    @Override
    public String toString() {
        return build();
    }
}
