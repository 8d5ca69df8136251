/*
 * Plays a transfer animation for the AnimationType named in its intent, logs that type's event and
 * hands progress to TransferAnimationViewModel. When finishedView reports completion,
 * TransferAnimationCallback shows an interstitial and then opens the result or closes; navigated
 * is shared with it so this happens once.
 */
package com.pelvivik.readpdf.view.anima

import android.content.Context
import android.content.Intent
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.base.BaseVmActivity
import com.pelvivik.readpdf.data.enums.AnimationType
import com.pelvivik.readpdf.databinding.ActvitityAnimationTransferBinding
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.utils.PdfUtils
import com.pelvivik.readpdf.viewmodel.TransferAnimationViewModel
import java.util.concurrent.atomic.AtomicBoolean

class TransferAnimationActivity : BaseVmActivity<ActvitityAnimationTransferBinding, TransferAnimationViewModel>(
    R.layout.actvitity_animation_transfer) {

    // Makes sure the ad and the following navigation are started only once.
    val navigated = AtomicBoolean(false)

    /**
     * Back presses are ignored, leaving the callback's finish as the way out of this screen.
     */
    override fun onBackPressed() = Unit

    override fun initView() {
        binding.viewModel = viewModel

        val animationType = intent?.getIntExtra(EXTRA_ANIMATION_TYPE, BASE_INDEX)
        // An unknown id falls back to PDF_SAVE; a missing extra reads as BASE_INDEX 0, which
        // matches whichever entry has id 0, if any.
        val type = AnimationType.entries.find { it.id == animationType } ?: AnimationType.PDF_SAVE

        type.eventName.logEventOrEmptyBundle()
        viewModel.result.value = type
        viewModel.startProgress(this, type)
        viewModel.finishedView.observe(this, TransferAnimationCallback(this, type))
    }

    companion object {
        private const val BASE_INDEX = 0
        private const val EXTRA_ANIMATION_TYPE = "animation_type"
        private const val EXTRA_FILE_PATH = "file_path"

        /**
         * Carries the type id and, when extra is non-null, the PDF output path built from it,
         * which the callback later reads.
         */
        fun createIntent(context: Context, type: AnimationType, extra: String?): Intent {
            return Intent(context, TransferAnimationActivity::class.java).apply {
                putExtra(EXTRA_ANIMATION_TYPE, type.id)
                extra?.let {
                    putExtra(EXTRA_FILE_PATH, PdfUtils.buildOutputPath(context, it, "pdf"))
                }
            }
        }
    }

}
