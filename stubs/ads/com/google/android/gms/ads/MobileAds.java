/* Stand-in for the AdMob SDK, which no registry here serves: initialization completes at once, */
/* and interstitial/app open loads report no fill unless a test turns on setTestFill(true). */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.function.Consumer;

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

    /** The load of an interstitial or app open ad: posts loaded with the test switch on, else no fill. */
    public static void loadFullScreen(final Runnable loaded, final Consumer<LoadAdError> failed) {
        final boolean fill = testFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loaded.run();
            } else {
                // 3 is the no fill code.
                failed.accept(new LoadAdError(3, "No fill."));
            }
        });
    }

    /** The show of a loaded interstitial or app open ad: posts shown, then dismissed. */
    public static void showFullScreen(FullScreenContentCallback callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(callback::onAdShowedFullScreenContent);
        handler.post(callback::onAdDismissedFullScreenContent);
    }
}
