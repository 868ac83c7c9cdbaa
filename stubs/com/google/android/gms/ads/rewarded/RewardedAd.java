// Stand-in for the AdMob SDK, which is not served here (see README).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    /** A loaded ad expires after an hour: it can no longer be shown. */
    private static final long EXPIRY_MILLIS = 60 * 60 * 1000;
    private final long loadedAt = SystemClock.elapsedRealtime();
    private FullScreenContentCallback callback = new FullScreenContentCallback() {};

    /**
     * The context is ignored, and the outcome comes only from what request.answer decides.
     */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        request.answer(adUnitId, () -> loadCallback.onAdLoaded(new RewardedAd()), loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The player sees the ad, earns the reward and closes it; an expired ad fails to show. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (SystemClock.elapsedRealtime() - loadedAt >= EXPIRY_MILLIS) {
            callback.onAdFailedToShowFullScreenContent(new AdError(4, "The ad has expired", "com.google.android.gms.ads"));
            return;
        }
        // Unlike AdMob, show runs every callback at once, and the reward is always earned.
        callback.onAdShowedFullScreenContent();
        rewardListener.onUserEarnedReward(new RewardItem());
        callback.onAdDismissedFullScreenContent();
    }
}
