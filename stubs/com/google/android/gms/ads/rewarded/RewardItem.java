// Stand-in for the AdMob SDK (not served): a reward.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {}
