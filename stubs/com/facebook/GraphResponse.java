// Stand-in for the Facebook SDK's GraphResponse.
package com.facebook;

/** A response; here always a failure, as nothing is sent. */
public class GraphResponse {
    private final String error;

    GraphResponse(String error) {
        this.error = error;
    }

    /** The error message, or null on success. */
    public String getError() {
        return error;
    }
}
