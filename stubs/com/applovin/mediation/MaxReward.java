// Stand-in for the AppLovin MAX SDK (not rebuilt): a reward.
package com.applovin.mediation;

public interface MaxReward {}
