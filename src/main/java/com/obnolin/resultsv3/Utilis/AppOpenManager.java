/*
 * Keeps one app open ad loaded and shows it over the last started or resumed activity each time
 * the process comes to the foreground. The constructor registers for activity callbacks, which
 * keep currentActivity up to date, and for process lifecycle events. A show uses up the held ad.
 * Dismissal clears the ad and fetches a replacement, while a failure to show only clears it. A
 * foreground with no ad held starts a fetch, so the next foreground has an ad to show.
 */
package com.obnolin.resultsv3.Utilis;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.obnolin.resultsv3.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app open ad over the current activity each time the app comes back to the foreground.
 * The process lifecycle reaches onMoveToForeground through AppOpenManager_LifecycleAdapter.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

  private static final String LOG_TAG = "AppOpenManager";

  private AppOpenAd appOpenAd = null;

  /**
   * The field is static, so the flag is shared by every instance in the process. It is set once
   * the ad reports it has shown, cleared on dismissal or failure, and blocks a second show in
   * between.
   */
  private static boolean isShowingAd = false;
  private final MyApplication myApplication;
  /**
   * Any activity's destroy sets this to null, even when that activity is not the current one, and
   * it stays null until the next start or resume.
   */
  private Activity currentActivity;

  public AppOpenManager(MyApplication myApplication) {
    this.myApplication = myApplication;
    this.myApplication.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onMoveToForeground() {
    showAdIfAvailable();
  }

  /**
   * Shows the ad held from an earlier fetch; when none is held, fetches one for the next time.
   */
  public void showAdIfAvailable() {
    if (!isShowingAd && isAdAvailable()) {
      Log.d(LOG_TAG, "Will show ad.");

      FullScreenContentCallback fullScreenContentCallback =
          new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
              // The shown ad must be dropped before fetchAd runs, because fetchAd returns early
              // while an ad is still held.
              appOpenAd = null;
              isShowingAd = false;
              fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
              // No fetch happens here. The next foreground finds nothing held and fetches then.
              appOpenAd = null;
              isShowingAd = false;
            }

            @Override
            public void onAdShowedFullScreenContent() {
              isShowingAd = true;
            }
          };
      appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
      // currentActivity is null here if the last callback seen was a destroy.
      appOpenAd.show(currentActivity);
    } else {
      Log.d(LOG_TAG, "Can not show ad.");
      fetchAd();
    }
  }

  /**
   * The load is asynchronous and its result arrives only in onAdLoaded, so a call made just after
   * this one still sees no ad. A call made while an ad is held does nothing. A failed load is only
   * logged and leaves the field null.
   */
  public void fetchAd() {
    if (isAdAvailable()) {
      return;
    }

    AppOpenAd.AppOpenAdLoadCallback loadCallback =
        new AppOpenAd.AppOpenAdLoadCallback() {
          @Override
          public void onAdLoaded(AppOpenAd ad) {
            appOpenAd = ad;
          }

          @Override
          public void onAdFailedToLoad(LoadAdError loadAdError) {
            Log.d(LOG_TAG, "App open ad failed to load.");
          }
        };
    AdRequest request = new AdRequest.Builder().build();
    // The ad unit id comes from the open_app_ad_unit_id string resource. The load is given the
    // application as its context, not an activity.
    AppOpenAd.load(
        myApplication, myApplication.getString(R.string.open_app_ad_unit_id), request,
        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
  }

  public boolean isAdAvailable() {
    return appOpenAd != null;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
    // Both start and resume record the activity, so the show triggered by the process ON_START
    // targets the activity that has just started.
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    currentActivity = null;
  }
}
