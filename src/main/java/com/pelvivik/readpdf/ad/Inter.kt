/*
 * Binds the shared fullscreen flow to the interstitial ad type and an encoded placement name.
 */
package com.pelvivik.readpdf.ad

import com.pelvivik.readpdf.ext.decodeValue
import com.sv.common.AdType

/**
 * 全屏广告事务管理类：负责插屏广告的预加载与展示流程
 */
object Inter : BaseFullscreenAd() {
    override val placementName: String
        get() = decodeValue("CQ4UBRI=")

    override val adType: AdType
        get() = AdType.INTERSTITIAL
}
