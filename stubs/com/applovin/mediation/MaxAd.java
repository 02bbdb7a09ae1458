// Stand-in for AppLovin MAX SDK (mediation.MaxAd): not served here.
package com.applovin.mediation;

public interface MaxAd {
    String getNetworkName();

    double getRevenue();

    String getRevenuePrecision();

    MaxAdFormat getFormat();

    String getAdUnitId();
}
