// Stand-in for the Chartboost SDK (not served here): no ad server is reached.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public abstract class ChartboostDelegate {
    public void didCacheInPlay(String location) {}
    public void didCacheInterstitial(String location) {}
    public void didCacheRewardedVideo(String location) {}
    public void didClickInterstitial(String location) {}
    public void didClickRewardedVideo(String location) {}
    public void didCloseInterstitial(String location) {}
    public void didCloseRewardedVideo(String location) {}
    public void didCompleteRewardedVideo(String location, int reward) {}
    public void didDismissInterstitial(String location) {}
    public void didDismissRewardedVideo(String location) {}
    public void didDisplayInterstitial(String location) {}
    public void didDisplayRewardedVideo(String location) {}
    public void didFailToLoadInPlay(String location, CBError.CBImpressionError error) {}
    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {}
    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {}
    public void didFailToRecordClick(String uri, CBError.CBClickError error) {}
    public void didInitialize() {}
    public boolean shouldDisplayInterstitial(String location) { return true; }
    public boolean shouldDisplayRewardedVideo(String location) { return true; }
    public boolean shouldRequestInterstitial(String location) { return true; }
    public void willDisplayInterstitial(String location) {}
    public void willDisplayVideo(String location) {}
}
