// Stands in for google-http-client's HttpTransport.
package com.google.api.client.http;

/** Carries requests; here every Drive request is served from a local folder. */
public abstract class HttpTransport {
}
