// Stand-in for com.facebook.CallbackManager (Facebook SDK, a sign-in service): holds the login callback of a screen.
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {

    /** A login's result, handed on by the screen that started it, reaches the callback registered here. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
