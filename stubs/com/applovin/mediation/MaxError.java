// Stand-in for AppLovin MAX's ad error (only printed).
package com.applovin.mediation;

public interface MaxError {
}
