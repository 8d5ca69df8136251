// Stands in for google-api-client-android's UserRecoverableAuthIOException.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import java.io.IOException;

/** Thrown when the user has to pick or approve an account before Drive can be used. */
public class UserRecoverableAuthIOException extends IOException {
    public UserRecoverableAuthIOException(String message) {
        super(message);
    }
}
