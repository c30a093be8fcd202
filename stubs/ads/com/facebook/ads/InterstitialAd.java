/* Stand-in for the Facebook Audience Network SDK, which no registry here serves: */
/* the app only declares this type and destroys it when non-null. */
package com.facebook.ads;

public class InterstitialAd {
    public void destroy() {
    }
}
