/*
 * Receives activity results from document scanning or picking and routes them by the type given at
 * construction. With type 0 it reads an ML Kit scanning result, and on success opens a rename
 * dialog seeded with a time-based name. That dialog's rename goes to ConvertResultHandler and its
 * cancel goes to MainActivityAction. Any other type turns the returned URI into a PDF FileModel
 * and opens PdfPreviewActivity. Failures reported through the OnFailureListener side print the
 * stack trace and show an unknown-error toast.
 */
package com.pelvivik.readpdf.view.main

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.blankj.utilcode.util.TimeUtils
import com.google.android.gms.tasks.OnFailureListener
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.dialog.RenameDialog
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.view.pdf.PdfPreviewActivity
import java.io.File

class DocumentScanResultHandler(private val activity: MainActivity, private val type: Int) :
    ActivityResultCallback<ActivityResult>, OnFailureListener {
    companion object {
        private const val MODE_CONVERT_RESULT = 0
        private const val MODE_DOCUMENT_RESULT = 1
    }
    override fun onActivityResult(result: ActivityResult) {
        MainActivity.apply {
            fun onShowRenameDialog(file: File) {
                // The suggested name is "PDF_" followed by the current time as formatted by
                // TimeUtils.millis2String.
                val startName = "PDF_" + TimeUtils.millis2String(System.currentTimeMillis())
                "scanpdf_name_view".logEventOrEmptyBundle()
                RenameDialog(activity, startName, true).also { dialog ->
                    dialog.onCancel = MainActivityAction(activity, file, 2)
                    dialog.onRenamed = ConvertResultHandler(activity, file)
                }.show()
            }
            when (type) {
                MODE_CONVERT_RESULT -> {
                    // authorizePending is cleared before the result is checked, so it resets even
                    // when the scan was cancelled or failed.
                    activity.viewModel.authorizePending = false
                    val scanningResult = GmsDocumentScanningResult.fromActivityResultIntent(
                        result.data
                    )
                    if (result.resultCode == Activity.RESULT_OK && scanningResult != null) {
                        // When the result has no PDF or no URI path, a File with an empty path is
                        // built and the rename dialog still opens.
                        val rawName = File(scanningResult.pdf?.uri?.path ?: "")
                        onShowRenameDialog(rawName)
                    }
                }

                else -> {
                    if (result.resultCode == Activity.RESULT_OK) {
                        // A successful result that carries no intent returns without opening
                        // anything.
                        result.data ?: return
                        // The document URI string is passed to the preview with the
                        // "application/pdf" MIME type; the numeric fields are 0.
                        val rawData = result.data?.data?.toString() ?: ""
                        activity.startActivity(
                            PdfPreviewActivity.createIntent(
                                activity,
                                FileModel(0L, "", rawData, 0L, "application/pdf")
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onFailure(ex: Exception) {
        MainActivity.apply {
            ex.printStackTrace()
            activity.showToast(R.string.unknown_error)
        }
    }
}
