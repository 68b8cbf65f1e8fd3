// Stand-in for com.facebook.login.LoginManager (Facebook SDK, a sign-in service): logs in through FacebookActivity, answering the calling screen's CallbackManager.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();
    /** The SDK's request code for a login (CallbackManagerImpl.RequestCodeOffset.Login). */
    private static final int LOGIN = 64206;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** The screen's CallbackManager hands a login's result to this callback. */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN, (resultCode, data) -> {
            // The SDK also makes a successful login's token current; this stub doesn't.
            if (resultCode != Activity.RESULT_OK || data == null) callback.onCancel();
            else if (data.hasExtra("access_token")) callback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra("access_token"), null, null)));
            else callback.onError(new FacebookException(data.getStringExtra("error")));
            return true;
        });
    }

    /** Opens the login screen for a result, which comes back to the calling screen's onActivityResult. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // Permissions are ignored here.
        activity.startActivityForResult(new Intent(activity, FacebookActivity.class), LOGIN);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
