/*
 * Shows a bottom-sheet exit confirmation that holds a native ad slot, and forwards a tap on the
 * confirm button to the host's onExitConfirmed callback. The lateinit onClickListener must be
 * assigned after construction and before any click reaches onClick, because reading it while unset
 * throws.
 */
package com.pelvivik.readpdf.dialog

import drasario.SwitchingCallback
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.pelvivik.readpdf.ad.NativeAd
import com.pelvivik.readpdf.base.BaseBottomDialog
import com.pelvivik.readpdf.databinding.DialogExitAppBinding
import com.pelvivik.readpdf.view.main.MainActivity

class ExitAppDialog : BaseBottomDialog<DialogExitAppBinding> {

    lateinit var onClickListener: OnClickListener

    companion object {
        class Builder(activity: MainActivity) {
            var context: Context? = null
            var listener: OnClickListener? = null
        }

        interface OnClickListener {
            fun onExitConfirmed()
        }
    }

    constructor(context: Context) : super(context)

    override fun onClick(v: View) {
        // Clicks from other views routed here are ignored, so only the confirm button reaches the
        // listener.
        if (v == binding.confirmButton) {
            onClickListener.onExitConfirmed()
        }
    }

    override fun createBinding(): DialogExitAppBinding {
        return DialogExitAppBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.dialog = this
        val bigNativeView: FrameLayout = binding.nativeAdsContainer
        // Each time the view is initialized, this loads the ad placement keyed "native_exit_pop"
        // into the container.
        NativeAd.showNative("native_exit_pop", bigNativeView, SwitchingCallback(4))

    }
}
