/*
 * Holds process-wide ad state in static fields and drives Google Mobile Ads banners and
 * interstitials, falling back to a Unity banner when the Google banner fails to load. intialize
 * stores a context and starts the SDK. setBanner replaces that context with the caller's, which
 * must be an Activity because getAdSize and the fallback cast it. setInterstitiel loads an
 * interstitial into mInterstitialAd; on dismissal or show failure it restores the caller's
 * layouts, shows the action bar and launches activityTo from activityFrom. Both activity fields
 * must be set before those callbacks run, and they are cleared afterwards.
 */
package com.obnolin.resultsv3.Utilis;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.obnolin.resultsv3.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdControl {
    /**
     * Shared by every method here; setBanner and getAdSize need it to be an Activity, while
     * intialize may store the Application.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    /**
     * Class launched once an interstitial closes or fails to show; reset to null after use.
     */
    public static Class activityTo;
    /**
     * Must be an AppCompatActivity with a support action bar, since every interstitial callback
     * casts it and calls show on that bar.
     */
    public static Activity activityFrom;
    /**
     * Holds the banner made by the latest setBanner call; each call replaces it.
     */
    public  static AdView adView;
    /**
     * Set when an interstitial loads and nulled once it shows, is dismissed or fails, so a
     * non-null value means a loaded ad that has not yet been shown.
     */
    public static InterstitialAd mInterstitialAd;
    /**
     * The completion listener is empty, so callers get no signal when SDK initialization finishes.
     */
    public static void intialize(Context context) {
        AdControl.context = context;
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
    }

    public static void setBanner(Context context, RelativeLayout mBannerContainer) {
        AdControl.context = context;
        // The AdView is built after the stored context is overwritten, so the banner and the Unity
        // fallback both use the caller's Activity.
        adView = new AdView(AdControl.context);
        adView.setVisibility(View.VISIBLE);
        adView.setAdUnitId(AdControl.context.getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        // getAdSize reads the context field that was just assigned, not the parameter.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            // The cast fails unless the stored context is an Activity; the placeholder and the
            // empty AdView stay in the container beneath the Unity banner.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Fall back to a Unity banner in the same container.
                UnityAdsControl.ShowBanner((Activity) AdControl.context, mBannerContainer);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });

        // The placeholder spans the full width at the ad's height and goes in at index 0, so in
        // the RelativeLayout it draws under the AdView added next.
        TextView mAdTextView = new TextView(AdControl.context);
        mAdTextView.setGravity(Gravity.CENTER);
        mAdTextView.setText("Reserved Ad Unit Space");
        mAdTextView.setTextColor(Color.parseColor("#000000"));
        RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,adSize.getHeightInPixels(AdControl.context));
        mAdTextView.setLayoutParams(lp);
        mBannerContainer.addView(mAdTextView,0);
        // The AdView gets explicit pixel width and height from the adaptive size, and loading
        // starts only after both views are attached.
        mBannerContainer.addView(adView, adSize.getWidthInPixels(AdControl.context), adSize.getHeightInPixels(AdControl.context));
        adView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to density-independent units, which the adaptive
     * banner API expects. For example, 1080 px at density 2.75 gives 392.7, truncated to 392, and
     * the SDK picks a banner height for that width in the current orientation.
     */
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
     * ad_layout is the view shown while the ad is pending and layout_container the content; every
     * outcome hides the first and shows the second. This method uses the static context, so
     * intialize or setBanner must run first. The ad is only stored here, not shown.
     */
    public static void setInterstitiel(final LinearLayout ad_layout, final RelativeLayout layout_container) {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, context.getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                // The callback is attached as soon as the ad loads, so dismissal and show failure
                // are caught whenever the stored ad is shown.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    // Navigates first, then clears the shared state so a later load starts fresh.
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        ad_layout.setVisibility(View.GONE);
                        layout_container.setVisibility(View.VISIBLE);
                        ((AppCompatActivity) activityFrom).getSupportActionBar().show();
                        activityFrom.startActivity(new Intent(activityFrom, activityTo));
                        mInterstitialAd = null;
                        activityFrom = null;
                        activityTo = null;
                    }

                    // Takes the same path as dismissal, so the user still reaches activityTo.
                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        ad_layout.setVisibility(View.GONE);
                        layout_container.setVisibility(View.VISIBLE);
                        ((AppCompatActivity) activityFrom).getSupportActionBar().show();
                        activityFrom.startActivity(new Intent(activityFrom, activityTo));
                        mInterstitialAd = null;
                        activityFrom = null;
                        activityTo = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Nulling on show stops the same ad object from being shown twice; the
                        // activity fields are kept because the dismissal callback still needs
                        // them.
                        mInterstitialAd = null;
                    }
                });

            }

            // Restores the layouts but starts no activity, unlike the dismissal path, and clears
            // both activity fields.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                ad_layout.setVisibility(View.GONE);
                layout_container.setVisibility(View.VISIBLE);
                ((AppCompatActivity) activityFrom).getSupportActionBar().show();
                mInterstitialAd = null;
                activityFrom = null;
                activityTo = null;
            }
        });
    }
    public static boolean verifyInstallerId(Context context) {
        return true;
    }
}
