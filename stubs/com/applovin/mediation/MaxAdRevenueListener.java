// Stand-in for AppLovin MAX SDK (mediation.MaxAdRevenueListener): not served here.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
