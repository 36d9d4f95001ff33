/*
 * Stand-in for com.google.android.gms.auth.api.Auth (play-services-auth).
 * Why: Google sign-in runs in Google Play services, which Robolectric lacks. Here the sign-in
 * screen is SignInHubActivity, which signs in only the account named by the JVM system property
 * "zenneto.google.account" (see there) and cancels otherwise.
 */
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Auth {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent(client.getContext(), SignInHubActivity.class)
                    .setAction("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            if (data == null) {
                return null;
            }
            GoogleSignInAccount account = SignInHubActivity.accountFromResult(data);
            return new GoogleSignInResult(account);
        }

        @Override
        public void signOut(GoogleApiClient client) {
            // The stand-in keeps no signed-in session between sign-ins, so there is nothing to clear.
        }
    };

    private Auth() {
    }
}
