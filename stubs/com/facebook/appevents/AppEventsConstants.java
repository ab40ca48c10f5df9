// Stand-in for the Facebook SDK's event names (an analytics service, not rebuilt here).
package com.facebook.appevents;

public class AppEventsConstants {
    public static final String EVENT_NAME_ACTIVATED_APP = "fb_mobile_activate_app";
}
