// Stand-in for the AdMob SDK, which is not served here (see README).
package com.google.android.gms.ads.rewarded;

/**
 * Unlike AdMob's RewardItem, this one has no amount or type.
 */
public class RewardItem {
}
