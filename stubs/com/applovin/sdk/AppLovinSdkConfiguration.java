// Stand-in for AppLovin's SDK configuration handed to the init listener (nothing is read from it).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
