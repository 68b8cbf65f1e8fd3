// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Play services, a service): a signed-in account.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String serverAuthCode;

    GoogleSignInAccount(String serverAuthCode) {
        this.serverAuthCode = serverAuthCode;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }
}
