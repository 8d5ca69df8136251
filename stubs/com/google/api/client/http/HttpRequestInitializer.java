// Stands in for google-http-client's HttpRequestInitializer.
package com.google.api.client.http;

/** Prepares requests; the credential is one. */
public interface HttpRequestInitializer {
}
