// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the state after start.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
