package com.pelvivik.readpdf.dialog

import android.content.Context
import android.os.Bundle
import com.pelvivik.readpdf.base.BaseDialog
import com.pelvivik.readpdf.databinding.DialogRateBinding
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.utils.persistence.Preference

class RateDialog(context: Context) : BaseDialog<DialogRateBinding>(context) {
    companion object

    /**
     * Stored in preferences under "RATED", so the value persists across dialog instances.
     */
    private var rated by Preference("RATED", false)

    override fun createBinding() = DialogRateBinding.inflate(layoutInflater)

    override fun initView() {
        binding.ratingView.setOnRatingBarChangeListener { _, rating, _ ->
            "app_rate_set".logEventOrEmptyBundle(Bundle().apply {
                this.putInt("index", rating.toInt())
            })
            if (rating >= Integer.MAX_VALUE) {
                rated = true
            }
        }
    }

    override fun isFullScreen() = false
}
