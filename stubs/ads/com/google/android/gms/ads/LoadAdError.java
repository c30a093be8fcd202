/* Stand-in for the AdMob SDK, which no registry here serves: the error given to a failed load. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
