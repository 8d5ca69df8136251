// Stand-in for the Facebook SDK's FacebookException.
package com.facebook;

/** An SDK failure. */
public class FacebookException extends RuntimeException {
    public FacebookException(String message, Throwable cause) {
        super(message, cause);
    }
}
