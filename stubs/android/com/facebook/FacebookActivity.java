// Stand-in for com.facebook.FacebookActivity (Facebook SDK, a sign-in service): answers a login with the token a test set, else an error.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FacebookActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccessToken token = AccessToken.getCurrentAccessToken();
        setResult(RESULT_OK, token != null ? new Intent().putExtra("access_token", token.getToken())
                : new Intent().putExtra("error", "Facebook login is not available"));
        finish();
    }
}
