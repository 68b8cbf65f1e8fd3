// Stand-in for com.facebook.AccessToken (Facebook SDK, a sign-in service): the current token is only ever one a test sets.
package com.facebook;

public final class AccessToken {

    private static volatile AccessToken currentAccessToken;
    private final String token;

    /** The application and user ids are not kept here. */
    public AccessToken(String accessToken, String applicationId, String userId) {
        this.token = accessToken;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    /** Tests call this to stand for a user signed in to Facebook; logOut clears it. */
    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }
}
