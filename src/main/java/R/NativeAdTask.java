/*
 * Runnable that holds a native ad, its AdInfo and a selector, and on run passes the ad and info to
 * one of two static methods of LevelPlayNativeAd. Kind 0 calls d, and any other kind calls f.
 */
package R;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class NativeAdTask implements Runnable {
    public final int kind;
    public final LevelPlayNativeAd nativeAd;
    public final AdInfo adInfo;

    public NativeAdTask(LevelPlayNativeAd nativeAd, AdInfo adInfo, int kind) {
        this.kind = kind;
        this.nativeAd = nativeAd;
        this.adInfo = adInfo;
    }

    @Override
    public final void run() {
        int i = this.kind;
        AdInfo adInfo = this.adInfo;
        LevelPlayNativeAd levelPlayNativeAd = this.nativeAd;
        switch (i) {
            case 0:
                LevelPlayNativeAd.d(levelPlayNativeAd, adInfo);
                return;
            default:
                LevelPlayNativeAd.f(levelPlayNativeAd, adInfo);
                return;
        }
    }
}
