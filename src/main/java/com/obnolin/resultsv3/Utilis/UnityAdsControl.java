/*
 * Wraps Unity Ads banners and interstitials, with static fields for the placement ids and for the
 * activities to navigate between. ShowBanner adds a 320 by 50 banner to a container.
 * DisplayInterstitialAd loads the interstitial placement, and the load listener then shows it.
 * Load failure, show failure and show completion each launch activityTo from activityFrom, so
 * callers must set both fields first; they are never cleared, so each call reuses whatever was
 * last set.
 */
package com.obnolin.resultsv3.Utilis;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class UnityAdsControl {
    public static Context context;
    public static Class activityTo;
    public static Activity activityFrom;
    /**
     * MyApplication reads both values when it initializes Unity Ads; with testMode false, live ads
     * are requested.
     */
    public static String unityGameID = "4889745";
    public static Boolean testMode = false;

    //Placement Id
    public static String adUnitId = "Interstitial_Android";
    /**
     * Banner placement used by ShowBanner; adUnitId is the interstitial placement used for both
     * loading and showing.
     */
    public static String bottomAdUnitId = "Banner_Android";

    /**
     * Every banner callback is empty, so a failed Unity banner leaves an empty view in the
     * container with no further fallback.
     */
    public static BannerView.IListener bannerListener = new BannerView.IListener() {

        @Override
        public void onBannerLoaded(BannerView bannerView) {
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {

        }

        @Override
        public void onBannerClick(BannerView bannerView) {

        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {

        }
    };

    public static void ShowBanner(Activity activity, RelativeLayout mBannerContainer) {
        BannerView bannerView;
        // A fixed 320 by 50 size, unlike the adaptive Google banner.
        bannerView = new BannerView(activity, bottomAdUnitId, new UnityBannerSize(320, 50));
        bannerView.setListener(bannerListener);
        LoadBannerAd(bannerView, mBannerContainer);
    }

    /**
     * The view is attached right after loading starts and fills in once the load completes.
     */
    public static void LoadBannerAd(BannerView bannerView, RelativeLayout mBannerContainer) {
        bannerView.load();
        mBannerContainer.addView(bannerView);
    }

    private static AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }


    /**
     * Shows the ad as soon as the placement loads, so for callers loading and showing are one
     * step.
     */
    public static IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            UnityAds.show(activityFrom, adUnitId, new UnityAdsShowOptions(), showListener);
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            // On load failure the user still moves to activityTo, and activityFrom is not
            // finished.
            activityFrom.startActivity(new Intent(activityFrom, activityTo));
        }
    };

    public static IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

            activityFrom.startActivity(new Intent(activityFrom, activityTo));

        }

        @Override
        public void onUnityAdsShowStart(String placementId) {

        }

        @Override
        public void onUnityAdsShowClick(String placementId) {

        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            // Completion navigates for every completion state, so skipping and watching to the end
            // both lead on.
            activityFrom.startActivity(new Intent(activityFrom, activityTo));
        }
    };

    /**
     * Starts the load, and the listeners above handle the rest of the flow.
     */
    public static void DisplayInterstitialAd() {
        UnityAds.load(adUnitId, loadListener);
    }
}
