/*
 * Shows a rating bar whose every change is logged as an analytics event and then handed to
 * CallbackAdapter; a positive rating also sets the stored rated flag, which makes showIfNeeded
 * stop showing the dialog from then on.
 */
package com.pelvivik.readpdf.dialog

import android.content.Context
import android.os.Bundle
import app.deferred.CallbackAdapter
import com.pelvivik.readpdf.base.BaseDialog
import com.pelvivik.readpdf.databinding.DialogRateBinding
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.utils.persistence.Preference

class RateDialog(context: Context) : BaseDialog<DialogRateBinding>(context) {
    companion object {
        /**
         * Read and written through Preference under the key RATED, starting false, so the flag
         * outlives this dialog.
         */
        var isRated by Preference("RATED", false)

        /**
         * Shows the dialog while the app is not rated yet; true when it was shown.
         */
        fun showIfNeeded(context: Context): Boolean {
            if (isRated) return false
            RateDialog(context).showSafely()
            return true
        }
    }

    override fun createBinding() = DialogRateBinding.inflate(layoutInflater)

    override fun initView() {
        binding.ratingView.setOnRatingBarChangeListener { rating ->
            "app_rate_set".logEventOrEmptyBundle(Bundle().apply {
                this.putInt("index", rating.toInt())
            })
            // A zero rating is logged but leaves the flag unset, so the dialog can show again; the
            // logged index truncates the rating, so 3.5 is sent as 3.
            if (rating > 0) {
                isRated = true
            }
            CallbackAdapter(this, 0).onRatingChanged(rating)
        }
    }

    override fun isFullScreen() = false
}
