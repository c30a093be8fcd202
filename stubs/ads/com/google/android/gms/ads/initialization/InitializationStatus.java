/* Stand-in for the AdMob SDK, which no registry here serves: the status given on initialization. */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
