// Stand-in for the Chartboost SDK (not served here): no ad server is reached.
package com.chartboost.sdk.Model;

public class CBError {
    /**
     * Empty here; the SDK's enum has error constants.
     */
    public enum CBImpressionError {}

    public enum CBClickError {}
}
