// Stand-in for com.google.android.gms.ads.identifier.AdvertisingIdClient (Play services, a service): no advertising id here unless a test sets one.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {

    private static volatile Info testInfo;

    /** Only tests call this: the id the (absent) Play services would report; null for none. */
    public static void setAdvertisingIdForTest(String id) {
        testInfo = id == null ? null : new Info(id, false);
    }

    /** Blocking, off the main thread; throws when there is no id, as without Play services. */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        // Play services throws on the main thread; this stub doesn't check.
        Info info = testInfo;
        if (info == null) throw new IOException("Google Play services not available");
        return info;
    }

    public static final class Info {
        private final String advertisingId;
        private final boolean limitAdTrackingEnabled;

        public Info(String advertisingId, boolean limitAdTrackingEnabled) {
            this.advertisingId = advertisingId;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return advertisingId;
        }
    }
}
