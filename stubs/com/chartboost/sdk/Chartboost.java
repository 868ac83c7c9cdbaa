// Stand-in for the Chartboost SDK (not served here): no ad server is reached.
package com.chartboost.sdk;

import android.content.Context;

import com.chartboost.sdk.Privacy.model.DataUseConsent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Chartboost {
    private static final Map<String, DataUseConsent> consents = new HashMap<>();
    private static final Set<String> cached = new HashSet<>();
    private static ChartboostDelegate delegate = new ChartboostDelegate() {};
    private static String shown;

    public static void addDataUseConsent(Context context, DataUseConsent consent) {
        consents.put(consent.getPrivacyStandard(), consent);
    }

    public static DataUseConsent getDataUseConsent(Context context, String privacyStandard) {
        return consents.get(privacyStandard);
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    /** Starts a new session: nothing cached or shown yet. */
    public static void startWithAppId(Context context, String appId, String appSignature) {
        cached.clear();
        shown = null;
        delegate.didInitialize();
    }

    public static boolean hasInterstitial(String location) {
        return cached.contains(location);
    }

    public static void cacheInterstitial(String location) {
        // Caches at once, without calling didCacheInterstitial as the SDK does after its network
        // load.
        cached.add(location);
    }

    /** Shows a cached interstitial once. */
    public static void showInterstitial(String location) {
        if (cached.remove(location)) {
            shown = location;
        }
    }

    /** Closes a shown interstitial; false when none is shown. */
    public static boolean onBackPressed() {
        boolean closed = shown != null;
        shown = null;
        return closed;
    }
}
