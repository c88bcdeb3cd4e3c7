// Stand-in for AppLovin MAX's loaded-ad description (nothing is read from it).
package com.applovin.mediation;

public interface MaxAd {
}
