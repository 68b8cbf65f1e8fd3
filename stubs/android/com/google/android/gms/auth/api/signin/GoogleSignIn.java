// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Play services, a service): no account unless a test gives one.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    private static volatile GoogleSignInAccount testAccount;

    /** Only tests call this: the account the chooser returns (null for none). */
    public static void setAccountForTest(String serverAuthCode) {
        testAccount = serverAuthCode == null ? null : new GoogleSignInAccount(serverAuthCode);
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** Fails with status 12500 (sign-in failed) when there is no account. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        // The intent is ignored here; Play services reads the account from it.
        GoogleSignInAccount account = testAccount;
        return account != null ? Tasks.forResult(account)
                : Tasks.forException(new ApiException(new Status(12500, "no Google account")));
    }
}
