// Stands in for google-http-client's HttpRequestFactory.
package com.google.api.client.http;

/** The transport and initializer a service was built with. */
public class HttpRequestFactory {
    private final HttpTransport transport;
    private final HttpRequestInitializer initializer;

    public HttpRequestFactory(HttpTransport transport, HttpRequestInitializer initializer) {
        this.transport = transport;
        this.initializer = initializer;
    }

    public HttpTransport getTransport() {
        return transport;
    }

    public HttpRequestInitializer getInitializer() {
        return initializer;
    }
}
