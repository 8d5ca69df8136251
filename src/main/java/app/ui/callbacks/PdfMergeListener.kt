/*
 * Handles callbacks from the PDF merge screen, where type picks the action: starting a merge for
 * an output path, turning merging on or off from a selection count, or checking file locks. A
 * merge runs only if VipHelper allows the merge feature; otherwise the premium screen opens
 * instead.
 */
package app.ui.callbacks

import com.pelvivik.readpdf.data.enums.AnimationType
import com.pelvivik.readpdf.data.enums.SelectAction
import com.pelvivik.readpdf.utils.VipHelper
import com.pelvivik.readpdf.view.anima.TransferAnimationActivity
import com.pelvivik.readpdf.view.pdf.merge.PdfMergeActivity
import com.pelvivik.readpdf.view.premium.PremiumActivity
import com.pelvivik.readpdf.viewmodel.PdfMergeViewModel

class PdfMergeListener(val activity: PdfMergeActivity, val type: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                val path = it as String
                if (VipHelper.canUseFeature(SelectAction.SELECT_MERGE)) {
                    (activity.viewModel as PdfMergeViewModel).startMerge(path, activity.adapter.items)
                    // After the merge starts with the adapter's current items, the animation
                    // screen opens for the same path and this activity is finished.
                    activity.startActivity(TransferAnimationActivity.createIntent(activity, AnimationType.PDF_MERGE, path))
                    activity.finish()
                } else {
                    PremiumActivity.start(activity)
                }
            }

            1 -> {
                val count = it as Int
                // Counts of 2 or more enable the merge button; 0 and 1 disable it.
                (activity.viewModel as PdfMergeViewModel).enabledFlag.value = count >= 2
            }

            else -> {
                val path = it as String
                activity.checkFileLocks()
            }
        }
    }
}
