/*
 * Contract for a banner ad: load by ad unit id with a test flag, show inside a FrameLayout, then
 * destroy.
 */
package com.sv.base;

import android.widget.FrameLayout;

public interface BaseBanner extends BaseAd {
    void load(String adUnitId, Boolean isTestAd, BannerLoadListener listener);

    void show(FrameLayout bannerContainerLayout);

    void destroy();

    interface BannerLoadListener {
        void onLoaded();
    }

    interface BannerShowListener {
        void onShown();
    }
}
