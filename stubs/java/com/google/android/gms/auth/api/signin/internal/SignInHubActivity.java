/*
 * Stand-in for com.google.android.gms.auth.api.signin.internal.SignInHubActivity (play-services-auth).
 * Why: the real sign-in screen runs in Google Play services, which Robolectric lacks. This one
 * signs in only the account that a run or test has set up, in the JVM system property
 * "zenneto.google.account" = "email|given name|family name|id token"; with no account set it
 * returns RESULT_CANCELED, as when the user backs out. It shows nothing and finishes at once.
 * Being an activity, it needs its <activity> entry in the app manifest (library manifests are not
 * merged in this build).
 */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class SignInHubActivity extends Activity {
    static final String ACCOUNT_PROPERTY = "zenneto.google.account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = System.getProperty(ACCOUNT_PROPERTY);
        if (account != null && !account.trim().isEmpty()) {
            String[] parts = account.split("\\|", -1);
            Intent data = new Intent()
                    .putExtra("email", part(parts, 0))
                    .putExtra("givenName", part(parts, 1))
                    .putExtra("familyName", part(parts, 2))
                    .putExtra("idToken", part(parts, 3));
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED, new Intent());
        }
        finish();
    }

    private static String part(String[] parts, int index) {
        return index < parts.length && !parts[index].isEmpty() ? parts[index] : null;
    }

    /** The account this activity returned in its result intent, or null when it signed no one in. */
    public static GoogleSignInAccount accountFromResult(Intent data) {
        if (!data.hasExtra("email")) {
            return null;
        }
        return new GoogleSignInAccount(
                data.getStringExtra("email"),
                data.getStringExtra("givenName"),
                data.getStringExtra("familyName"),
                data.getStringExtra("idToken"));
    }
}
