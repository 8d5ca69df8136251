/*
 * Serves as the callback behind several PdfSelectActivity steps. It is chosen by kind and carries
 * either a FileModel or a HandleConvertDialog as payload. Kinds 0 and 3 take a string and give
 * InterAd.showInterstitial a new callback of kind 1 or 2 for the same file. Kinds 1 and 2 show a
 * loading dialog, keep it on the activity, and start the view model's unlock or lock with a
 * PdfSelectCallback2. Any other kind sets the dialog to 100 and launches showPdfToImage with the
 * received string.
 */
package com.pelvivik.readpdf.view.pdf.select

import androidx.lifecycle.lifecycleScope
import com.pelvivik.readpdf.ad.InterAd
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.dialog.HandleConvertDialog
import com.pelvivik.readpdf.dialog.LoadingDialog
import kotlinx.coroutines.launch

class PdfSelectCallback private constructor(
    private val kind: Int,
    private val activity: PdfSelectActivity,
    private val payload: Any?
) : (Any?) -> Unit {

    constructor(dialog: HandleConvertDialog, activity: PdfSelectActivity) : this(4, activity, dialog)

    /**
     * kind should be 0 to 3 here. Any other value reaches the else branch, which casts payload to
     * HandleConvertDialog.
     */
    constructor(activity: PdfSelectActivity, model: FileModel, kind: Int) : this(kind, activity, model)

    override fun invoke(it: Any?) {
        when (kind) {
            1 -> {
                it as Boolean
                activity.loadingDialog = LoadingDialog(activity).apply {
                    showSafely()
                }
                val model = payload as FileModel
                activity.viewModel.unlockFile(
                    activity,
                    model,
                    PdfSelectCallback2(model, activity, 0)
                )
            }

            2 -> {
                it as Boolean
                activity.loadingDialog = LoadingDialog(activity).apply {
                    showSafely()
                }
                val model = payload as FileModel
                activity.viewModel.lockFile(
                    activity,
                    model,
                    PdfSelectCallback2(model, activity, 1)
                )
            }

            3 -> {
                it as String
                InterAd.showInterstitial(
                    activity,
                    "inter_pdf_lock",
                    true,
                    PdfSelectCallback(activity, payload as FileModel, 2)
                )
            }

            0 -> {
                it as String
                InterAd.showInterstitial(
                    activity,
                    "inter_pdf_unlock",
                    true,
                    PdfSelectCallback(activity, payload as FileModel, 1)
                )
            }

            else -> {
                // This is a nullable cast, so a null result passes through and showPdfToImage
                // turns it into an empty path.
                val content: String? = it as String?
                val dialog = payload as HandleConvertDialog
                dialog.progress.set(100)
                // lifecycleScope cancels this coroutine if the activity is destroyed during the
                // delay.
                activity.lifecycleScope.launch {
                    showPdfToImage(activity, content, dialog)
                }
            }

        }
    }

}
