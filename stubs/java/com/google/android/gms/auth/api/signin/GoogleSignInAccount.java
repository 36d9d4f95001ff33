/*
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (play-services-base).
 * Why: see Auth.java.
 */
package com.google.android.gms.auth.api.signin;

/**
 * Real accounts also carry id, display name and photo URL; this holds four.
 */
public class GoogleSignInAccount {
    private final String email;
    private final String givenName;
    private final String familyName;
    private final String idToken;

    public GoogleSignInAccount(String email, String givenName, String familyName, String idToken) {
        this.email = email;
        this.givenName = givenName;
        this.familyName = familyName;
        this.idToken = idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getIdToken() {
        return idToken;
    }
}
