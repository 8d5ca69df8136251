// Stands in for google-http-client's NetHttpTransport (nothing goes over the network).
package com.google.api.client.http.javanet;

import com.google.api.client.http.HttpTransport;

/** The default transport. */
public class NetHttpTransport extends HttpTransport {
}
