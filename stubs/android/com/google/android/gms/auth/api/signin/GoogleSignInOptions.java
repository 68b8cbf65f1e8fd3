// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions (Play services, a service): what sign-in asks for.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    /**
     * This default carries no scopes or client ids, while the real default sign-in asks for the
     * user's id and basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, null);

    final String serverClientId;
    final String idTokenClientId;

    private GoogleSignInOptions(String serverClientId, String idTokenClientId) {
        this.serverClientId = serverClientId;
        this.idTokenClientId = idTokenClientId;
    }

    public static final class Builder {
        private String serverClientId;
        private String idTokenClientId;

        public Builder(GoogleSignInOptions googleSignInOptions) {
            serverClientId = googleSignInOptions.serverClientId;
            idTokenClientId = googleSignInOptions.idTokenClientId;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            this.idTokenClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, idTokenClientId);
        }
    }
}
