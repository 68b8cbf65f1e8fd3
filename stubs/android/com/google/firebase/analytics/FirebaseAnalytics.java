// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase, a service): keeps the user id.
package com.google.firebase.analytics;

public final class FirebaseAnalytics {

    static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private String userId;

    public static FirebaseAnalytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String id) {
        userId = id;
    }
}
