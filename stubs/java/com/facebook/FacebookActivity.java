/*
 * Stand-in for com.facebook.FacebookActivity (facebook-common), the screen the real SDK logs in with.
 * Why: the real login needs Facebook's servers or the Facebook app, which Robolectric lacks. This one
 * signs in only the account that a run or test has set up, in the JVM system property
 * "zenneto.facebook.account" = "user id|first name|last name|email|access token"; with no account
 * set it returns RESULT_CANCELED, as when the user backs out. It shows nothing and finishes at once.
 * Being an activity, it needs its <activity> entry in the app manifest (library manifests are not
 * merged in this build).
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FacebookActivity extends Activity {
    static final String ACCOUNT_PROPERTY = "zenneto.facebook.account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] account = configuredAccount();
        if (account != null) {
            Intent data = new Intent()
                    .putExtra("userId", account[0])
                    .putExtra("firstName", account[1])
                    .putExtra("lastName", account[2])
                    .putExtra("token", account[4])
                    .putStringArrayListExtra("permissions", getIntent().getStringArrayListExtra("permissions"));
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED, new Intent());
        }
        finish();
    }

    /** The configured account's five fields (user id, first name, last name, email, token), or null. */
    static String[] configuredAccount() {
        String setting = System.getProperty(ACCOUNT_PROPERTY);
        if (setting == null || setting.trim().isEmpty()) {
            return null;
        }
        String[] parts = setting.split("\\|", -1);
        String[] account = new String[5];
        for (int i = 0; i < account.length; i++) {
            account[i] = i < parts.length ? parts[i] : "";
        }
        return account;
    }
}
