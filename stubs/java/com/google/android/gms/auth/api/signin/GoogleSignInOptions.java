/*
 * Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions (play-services-auth /
 * play-services-base).
 * Why: see Auth.java. Keeps what was requested.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    /**
     * Requests nothing here; the real default asks for the user's ID and basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().build();

    private final String serverClientId;
    private final String serverAuthCodeClientId;
    private final boolean emailRequested;

    private GoogleSignInOptions(Builder builder) {
        this.serverClientId = builder.serverClientId;
        this.serverAuthCodeClientId = builder.serverAuthCodeClientId;
        this.emailRequested = builder.emailRequested;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    public boolean isEmailRequested() {
        return emailRequested;
    }

    public static final class Builder {
        private String serverClientId;
        private String serverAuthCodeClientId;
        private boolean emailRequested;

        /**
         * Package-private here, unlike the real public no-argument constructor.
         */
        Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            this.serverClientId = options.serverClientId;
            this.serverAuthCodeClientId = options.serverAuthCodeClientId;
            this.emailRequested = options.emailRequested;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            this.serverAuthCodeClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            this.emailRequested = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(this);
        }
    }
}
