// Stand-in for the Facebook SDK (an analytics service, not rebuilt here): it sends nothing.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static void setAdvertiserIDCollectionEnabled(boolean enabled) {
    }

    public static void sdkInitialize(Context context) {
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
    }

    public static void setAutoInitEnabled(boolean enabled) {
    }

    public static void fullyInitialize() {
    }
}
