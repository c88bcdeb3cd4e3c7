// Stand-in for AppLovin MAX's native ad view (only its type is used).
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
}
