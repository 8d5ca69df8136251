/*
 * Shows one image file full screen and lets the user save it. createIntent puts the path in the
 * "image_path" extra. initView decodes that file off the main thread behind a LoadingDialog, then
 * hands the bitmap to the scale view. Tapping the title starts a save through the view model, with
 * ImagePreviewCallback built with 1 as the result, while the same class built with 0 handles back
 * presses. Leaving the screen refreshes the pdf2image file list.
 */
package com.pelvivik.readpdf.view.pdf.image

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.base.BasePreviewActivity
import com.pelvivik.readpdf.base.BaseVmActivity
import com.pelvivik.readpdf.databinding.ActivityImagePreviewBinding
import com.pelvivik.readpdf.dialog.LoadingDialog
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.utils.AppPathUtils
import com.pelvivik.readpdf.viewmodel.ImagePreviewViewModel
import com.davemorrissey.labs.subscaleview.ImageSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImagePreviewActivity : BaseVmActivity<ActivityImagePreviewBinding, ImagePreviewViewModel> (R.layout.activity_image_preview){

    companion object {

        fun createIntent(context: BasePreviewActivity<*, *>, path: String?): Intent {
            return Intent(context, ImagePreviewActivity::class.java).apply {
                putExtra("image_path", path)
            }
        }
    }

    /**
     * Holds only the most recently shown dialog: each load or save overwrites it, so an earlier
     * dialog can no longer be dismissed through this field.
     */
    var loadingDialog: LoadingDialog? = null
    var imagePath: String? = null

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            binding.iconView -> {
                onBackPressedDispatcher.onBackPressed()
            }

            binding.titleView -> {
                "file_convertimage_save".logEventOrEmptyBundle()
                val dialog = LoadingDialog(this)
                dialog.showSafely()
                loadingDialog = dialog
                viewModel.saveImage(
                    context = this,
                    file = intent.getStringExtra("image_path").orEmpty(),
                    result = ImagePreviewCallback(this, 1),
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The refresh runs after super.onDestroy on every destruction, including destruction that
        // is not a user exit.
        AppPathUtils.refreshPdf2imageFiles()
    }

    override fun initView() {
        "file_convertimage_view".logEventOrEmptyBundle()
        binding.activity = this
        onBackPressedDispatcher.addCallback(onBackPressed = ImagePreviewCallback(this, 0))
        lifecycleScope.launch {
            val dialog = LoadingDialog(this@ImagePreviewActivity)
            dialog.showSafely()
            loadingDialog = dialog
            // decodeFile returns null for a missing or undecodable file; running it on
            // Dispatchers.IO keeps the main thread free during decoding.
            val image: Bitmap? = withContext(Dispatchers.IO) {
                return@withContext BitmapFactory.decodeFile(intent.getStringExtra("image_path"))
            }
            // The dialog is dismissed whether or not decoding succeeded; with a null bitmap the
            // scale view is left empty.
            loadingDialog?.dismissSafely()
            if (image != null) {
                binding.scaleImageView.run {
                    // Zoom is bounded between 1x and 1.5x.
                    setMinScale(1f)
                    setMaxScale(1.5f)
                    setMinimumScaleType(3)
                    setImage(ImageSource.bitmap(image))
                }
            }
        }
    }
}
