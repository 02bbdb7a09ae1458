// Stand-in for Google Mobile Ads SDK (com.google.android.gms.ads.AdRequest): not served here.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static final class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            // The extras are dropped, so the built request carries none.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
