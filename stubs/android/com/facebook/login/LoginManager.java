// Stand-in for com.facebook.login.LoginManager (Facebook SDK, a sign-in service): logs in with the token a test set, else fails.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** The callback of the screen registered last gets the next login's outcome. */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /** Answers on the main thread: success with the current token, or an error when there is none. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookCallback<LoginResult> target = callback;
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (target == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token != null) target.onSuccess(new LoginResult(token));
            else target.onError(new FacebookException("Facebook login is not available"));
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
