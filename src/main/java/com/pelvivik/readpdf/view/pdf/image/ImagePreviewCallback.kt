/*
 * Serves as a callback for ImagePreviewActivity, chosen by kind. Kind 0 receives an
 * OnBackPressedCallback, returns any imagePath as the image_path extra with RESULT_OK, and
 * finishes. Any other kind receives a path string, stores it, then goes back.
 */
package com.pelvivik.readpdf.view.pdf.image

import android.app.Activity
import android.content.Intent
import androidx.activity.OnBackPressedCallback

class ImagePreviewCallback(private val activity: ImagePreviewActivity, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                it as OnBackPressedCallback
                if (activity.imagePath != null) {
                    val intent = Intent().apply {
                        putExtra("image_path", activity.imagePath)
                    }
                    activity.setResult(Activity.RESULT_OK, intent)
                }
                activity.finish()
            }

            else -> {
                val path = it as String
                activity.imagePath = path
                activity.loadingDialog?.dismissSafely()
                // This goes through the back dispatcher, so a kind-0 callback registered there
                // sends the new path as the result.
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
