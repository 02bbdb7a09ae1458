// Stand-in for Google User Messaging Platform (ump.ConsentRequestParameters): not served here.
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        /**
         * The settings are dropped.
         */
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
