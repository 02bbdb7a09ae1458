// Stand-in for the AppLovin mediation adapter's AppLovinExtras: not served here.
package com.applovin.mediation;

import android.os.Bundle;

public class AppLovinExtras {
    public static class Builder {
        /**
         * The mute setting is ignored; the real builder keeps it and passes it on in the bundle.
         */
        public Builder setMuteAudio(boolean muteAudio) {
            return this;
        }

        /**
         * This always gives an empty bundle.
         */
        public Bundle build() {
            return new Bundle();
        }
    }
}
