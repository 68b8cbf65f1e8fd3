// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase, a service): reports go to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private static final String TAG = "FirebaseCrashlytics";
    private String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }

    public void recordException(Throwable throwable) {
        // Only writes to the log, where the real class records the report for upload.
        Log.w(TAG, "non-fatal for user " + userId, throwable);
    }
}
