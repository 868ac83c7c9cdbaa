// Stand-in for the Chartboost SDK (not served here): no ad server is reached.
package com.chartboost.sdk.Privacy.model;

public class CCPA extends DataUseConsent {
    public enum CCPA_CONSENT {
        OPT_OUT_SALE("1YY-");

        private final String value;

        CCPA_CONSENT(String value) {
            this.value = value;
        }
    }

    public CCPA(CCPA_CONSENT consent) {
        super("us_privacy", consent.value);
    }
}
