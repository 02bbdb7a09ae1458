// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.ResponseInfo): not served here.
package com.google.android.gms.ads;

public class ResponseInfo {
    public String getMediationAdapterClassName() {
        // The same name on every call.
        return "com.google.ads.mediation.admob.AdMobAdapter";
    }
}
