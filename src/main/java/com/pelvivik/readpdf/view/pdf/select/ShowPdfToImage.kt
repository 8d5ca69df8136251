/*
 * After a 700 ms pause, opens ImagePreviewActivity with the given path, or an empty one for null,
 * through the activity's resultLauncher. Then it dismisses the convert dialog.
 */
package com.pelvivik.readpdf.view.pdf.select

import com.pelvivik.readpdf.dialog.HandleConvertDialog
import com.pelvivik.readpdf.view.pdf.image.ImagePreviewActivity
import kotlinx.coroutines.delay

internal suspend fun showPdfToImage(
    activity: PdfSelectActivity,
    content: String?,
    dialog: HandleConvertDialog,
) {
    delay(700)
    activity.resultLauncher?.launch(ImagePreviewActivity.createIntent(activity, content ?: ""))
    dialog.dismissSafely()
}
