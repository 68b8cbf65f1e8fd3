// Stand-in for com.facebook.CallbackManager (Facebook SDK, a sign-in service): holds the login callback of a screen.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /** Logins answer through the callback directly here, so no activity result is this one's. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
