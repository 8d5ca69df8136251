package com.pelvivik.readpdf.ad

import android.app.Activity

object InterAd {

    /**
     * 展示插屏广告
     * @param activity 展示广告的 Activity
     * @param placementName 广告位名称
     * @param fromColdStart 是否冷启动后展示
     * @param callback 展示结果回调
     */
    fun showInterstitial(
        activity: Activity,
        placementName: String?,
        fromColdStart: Boolean,
        callback: (success: Boolean) -> Unit
    ) {
        // Every interstitial goes through the single Inter instance, so all of them share its
        // manager, its 500 ms repeat limit and its cap.
        Inter.showAd(activity, placementName, fromColdStart, callback)
    }
}
