/* Stand-in for the AdMob SDK, which no registry here serves: initialization completes at once, */
/* and interstitial/app open loads report no fill unless a test turns on setTestFill(true). */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static boolean testFill = false;

    private MobileAds() {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    /** For tests only: when true, InterstitialAd.load and AppOpenAd.load deliver an ad. */
    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    /** Read by the interstitial and app open stand-ins. */
    public static boolean isTestFill() {
        return testFill;
    }
}
