package listener

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * The reward listener a rewarded ad is shown with (20 rewarded, 21 rewarded interstitial). The
 * app grants nothing for it; the show result comes through the ad's full-screen callback.
 */
class DispatchListener(private val ad: Any, private val mode: Int) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
    }
}
