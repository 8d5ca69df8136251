/*
 * Base fragment for a native ad page: on the first resume while it is visible, it asks NativeAd to
 * show the subclass's placement in the ad container. The adShown flag keeps later resumes from
 * showing it again.
 */
package com.pelvivik.readpdf.view.nativead

import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.ad.NativeAd
import com.pelvivik.readpdf.base.BaseFragment
import com.pelvivik.readpdf.databinding.ItemAdBinding
import com.pelvivik.readpdf.view.main.MainEventListener

abstract class NativeAdFragment : BaseFragment<ItemAdBinding>(R.layout.item_ad) {

    private var adShown = false

    final override fun initView() {
    }

    final override fun onResume() {
        super.onResume()
        if (isVisible && !adShown) {
            adShown = true
            NativeAd.showNative(
                getAdPlacement(),
                binding.adContainer,
                MainEventListener(1)
            )
        }
    }

    abstract fun getAdPlacement(): String
}
