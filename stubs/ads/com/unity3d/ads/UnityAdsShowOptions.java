/* Stand-in for the Unity Ads SDK, which no registry here serves: show options, empty. */
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
