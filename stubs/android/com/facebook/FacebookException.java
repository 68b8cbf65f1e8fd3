// Stand-in for com.facebook.FacebookException (Facebook SDK, a sign-in service).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
