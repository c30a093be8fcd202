/* Stand-in for the AdMob SDK, which no registry here serves: called when initialization completes. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
