// Stands in for google-api-services-drive's DriveScopes.
package com.google.api.services.drive;

/** OAuth scopes of Drive. */
public class DriveScopes {
    /** Files the app created or opened. */
    public static final String DRIVE_FILE = "https://www.googleapis.com/auth/drive.file";
}
