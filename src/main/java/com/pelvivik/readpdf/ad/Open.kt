/*
 * Binds the shared fullscreen flow to the open ad type and its encoded placement.
 */
package com.pelvivik.readpdf.ad

import com.pelvivik.readpdf.ext.decodeValue
import com.sv.common.AdType

object Open : BaseFullscreenAd() {

    override val placementName: String
        get() = decodeValue("CQ4UBRI/DxAFDg==")

    override val adType: AdType
        get() = AdType.OPEN
}
