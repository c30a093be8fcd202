/*
 * At process start, initializes Unity Ads with the game id and test flag from UnityAdsControl,
 * starts Google Mobile Ads through AdControl with the Application as context, and creates the
 * AppOpenManager. Both Unity callbacks are empty, so the ad code runs without knowing whether
 * Unity initialization succeeded.
 */
package com.obnolin.resultsv3.Utilis;

import android.app.Application;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public class MyApplication extends Application implements IUnityAdsInitializationListener {
    private AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        UnityAds.initialize(getApplicationContext(), UnityAdsControl.unityGameID, UnityAdsControl.testMode, this);
        AdControl.intialize(this);
        // Kept in a field so the manager stays referenced for the life of the application.
        appOpenManager = new AppOpenManager(this);
    }

    @Override
    public void onInitializationComplete() {

    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {

    }
}
