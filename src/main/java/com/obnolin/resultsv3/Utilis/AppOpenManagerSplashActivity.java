/*
 * Loads and shows an app open ad from a splash screen, then moves from activityFrom to activityTo.
 * showAdIfAvailable shows a loaded ad or calls fetchAd, and fetchAd's success callback calls
 * showAdIfAvailable again, so one call covers both loading and showing. If loading or showing
 * fails, control passes to the Unity interstitial through UnityAdsControl's static fields, and
 * that code then starts activityTo.
 */
package com.obnolin.resultsv3.Utilis;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.obnolin.resultsv3.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenManagerSplashActivity {

  private static final String LOG_TAG = "AppOpenManager";

  private AppOpenAd appOpenAd = null;


  /**
   * Static, so it is shared by every instance and blocks a second manager from showing over an ad
   * already on screen.
   */
  private static boolean isShowingAd = false;
  private final Activity activityFrom;
  private final Class activityTo;


  public AppOpenManagerSplashActivity(Activity activityFrom, Class activityTo) {
    this.activityFrom = activityFrom;
    this.activityTo = activityTo;
  }

  /**
   * While an ad is on screen this takes the else branch, and fetchAd then returns early because an
   * ad is still held.
   */
  public void showAdIfAvailable() {
    if (!isShowingAd && isAdAvailable()) {
      Log.d(LOG_TAG, "Will show ad.");

      FullScreenContentCallback fullScreenContentCallback =
          new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
              // Set the reference to null so isAdAvailable() returns false.
              appOpenAd = null;
              isShowingAd = false;
              // Only dismissal finishes the splash activity; the Unity paths start activityTo
              // without finishing it.
              activityFrom.startActivity(new Intent(activityFrom, activityTo));
              activityFrom.finish();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
              appOpenAd = null;
              isShowingAd = false;
              // Both Unity fields must be set before DisplayInterstitialAd, because its listeners
              // read them to navigate.
              UnityAdsControl.activityFrom=activityFrom;
              UnityAdsControl.activityTo=activityTo;
              UnityAdsControl.DisplayInterstitialAd();
            }

            @Override
            public void onAdShowedFullScreenContent() {
              isShowingAd = true;
            }
          };
      appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
      appOpenAd.show(activityFrom);
    } else {
      Log.d(LOG_TAG, "Can not show ad.");
      fetchAd();
    }
  }
  /**
   * Does nothing while an ad is held, and requests a portrait ad using activityFrom both as the
   * context and as the source of the unit id.
   */
  public void fetchAd() {
    if (isAdAvailable()) {
      return;
    }

    AppOpenAd.AppOpenAdLoadCallback loadCallback =
        new AppOpenAd.AppOpenAdLoadCallback() {
          @Override
          public void onAdLoaded(AppOpenAd ad) {
            // A successful load leads straight into showing.
            appOpenAd = ad;
            showAdIfAvailable();
          }

          @Override
          public void onAdFailedToLoad(LoadAdError loadAdError) {
            appOpenAd = null;
            isShowingAd = false;

            UnityAdsControl.activityFrom=activityFrom;
            UnityAdsControl.activityTo=activityTo;
            UnityAdsControl.DisplayInterstitialAd();
          }
        };
    AdRequest request = new AdRequest.Builder().build();
    AppOpenAd.load(
        activityFrom,activityFrom.getString(R.string.open_app_ad_unit_id), request,
        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
  }
  public boolean isAdAvailable() {
    return appOpenAd != null;
  }
}
