// Stand-in for the Facebook SDK (an analytics service, not rebuilt here): it keeps its settings and
// sends nothing.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    private static boolean autoLogAppEvents;

    public static void setAdvertiserIDCollectionEnabled(boolean enabled) {
    }

    public static void sdkInitialize(Context context) {
    }

    public static boolean getAutoLogAppEventsEnabled() {
        return autoLogAppEvents;
    }

    public static void setAutoLogAppEventsEnabled(boolean enabled) {
        autoLogAppEvents = enabled;
    }

    public static void setAutoInitEnabled(boolean enabled) {
    }

    public static void fullyInitialize() {
    }
}
