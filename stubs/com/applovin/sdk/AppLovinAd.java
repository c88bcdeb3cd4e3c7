// Stand-in for the AppLovin SDK ad type (only its type is used).
package com.applovin.sdk;

public interface AppLovinAd {
}
