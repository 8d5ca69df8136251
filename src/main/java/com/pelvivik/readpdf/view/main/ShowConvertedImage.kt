/*
 * Waits 700 ms, then opens the image preview for outputPath through resultLauncher if one is set,
 * and dismisses the dialog.
 */
package com.pelvivik.readpdf.view.main

import com.pelvivik.readpdf.base.BasePreviewActivity
import com.pelvivik.readpdf.dialog.HandleConvertDialog
import com.pelvivik.readpdf.view.pdf.image.ImagePreviewActivity
import kotlinx.coroutines.delay

suspend fun BasePreviewActivity<*, *>.showConvertedImage(outputPath: String?, dialog: HandleConvertDialog) {
    delay(700)
    resultLauncher?.launch(
        ImagePreviewActivity.createIntent(
            this,
            outputPath ?: ""
        )
    )
    dialog.dismissSafely()
}
