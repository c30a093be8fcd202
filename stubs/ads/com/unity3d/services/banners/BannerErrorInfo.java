/* Stand-in for the Unity Ads SDK, which no registry here serves: why a banner failed to load. */
package com.unity3d.services.banners;

public class BannerErrorInfo {
    private final String message;

    public BannerErrorInfo(String message) {
        this.message = message;
    }
}
