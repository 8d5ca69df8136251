// Stand-in for Google Sign-In (play-services-auth): signs in one local account, no Google service.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Entry point: a client for the options, and the account a sign-in result carries. */
public final class GoogleSignIn {
    /** Address of the local account when the result names none. */
    public static final String LOCAL_EMAIL = "user@localhost";
    /** Extra of a sign-in result intent that may name the account's address. */
    public static final String EXTRA_EMAIL = "email";

    /** Type under which a signed-in account is added to the AccountManager. */
    public static final String ACCOUNT_TYPE = "com.google";
    /** The application of the last client, whose AccountManager receives signed-in accounts. */
    private static Context appContext;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        appContext = activity.getApplicationContext();
        return new GoogleSignInClient(activity, options);
    }

    /**
     * The local account, under the address the result names or {@link #LOCAL_EMAIL}; it is added to
     * the AccountManager, where the cloud screens look accounts up.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null) email = LOCAL_EMAIL;
        int at = email.indexOf('@');
        if (appContext != null) {
            AccountManager.get(appContext).addAccountExplicitly(new Account(email, ACCOUNT_TYPE), null, null);
        }
        return Tasks.forResult(new GoogleSignInAccount(email, at < 0 ? email : email.substring(0, at)));
    }
}
