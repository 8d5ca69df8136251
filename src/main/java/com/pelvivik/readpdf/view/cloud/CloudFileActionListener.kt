/*
 * Runs the entries of one cloud file's popup menu, with the operation chosen by an integer kind.
 * Kind 0 opens the file, 1 downloads it unless a local copy exists, 2 renames it, 3 shows its
 * details, and any other kind deletes it from the cloud. Every branch closes the activity's popup
 * afterwards.
 */
package com.pelvivik.readpdf.view.cloud

import android.view.View
import app.ui.callbacks.ViewClickHandler
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.dialog.DocumentDetailDialog
import com.pelvivik.readpdf.dialog.RenameDialog
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle

class CloudFileActionListener : (View) -> Unit {
    private val kind: Int
    private val model: FileModel
    private val activity: CloudFileActivity

    /**
     * The two-argument constructor always yields kind 1, the download action.
     */
    constructor(model: FileModel, activity: CloudFileActivity) {
        this.kind = 1
        this.model = model
        this.activity = activity
    }

    constructor(activity: CloudFileActivity, model: FileModel, kind: Int) {
        this.kind = kind
        this.model = model
        this.activity = activity
    }

    override fun invoke(p1: View) {
        when (kind) {
            0 -> {
                activity.openFile(model)
                activity.popupWindow?.dismiss()
            }

            1 -> {
                // An existing local copy blocks the download and is reported with a toast instead.
                if (model.exists()) {
                    activity.showToast(R.string.file_already_exist)
                } else {
                    activity.startDownload(arrayListOf(model), false)
                }
                activity.popupWindow?.dismiss()
            }

            2 -> {
                "cloud_file_rename_click".logEventOrEmptyBundle()
                // Splits at the last dot, so only the base name is offered for editing.
                // "report.v2.pdf" gives base "report.v2" and extension "pdf". A name with no dot,
                // such as "notes", yields "notes" for both parts.
                val name0 = model.name.substringBeforeLast(".")
                val name = model.name.substringAfterLast(".")
                val renameDialog = RenameDialog(activity, name0, false)
                renameDialog.onRenamed = ViewClickHandler(2,model, name, activity)
                renameDialog.show()
                activity.popupWindow?.dismiss()
            }

            3 -> {
                DocumentDetailDialog.Companion.Builder(activity).apply {
                    fileModel = this@CloudFileActionListener.model
                }.show()
                val popup = activity.popupWindow
                if (popup != null) {
                    popup.dismiss()
                }
            }

            else -> {
                "cloud_file_remove_click".logEventOrEmptyBundle()
                activity.viewModel.deleteCloudFiles(arrayListOf(model))
                val popup = activity.popupWindow
                if (popup != null) {
                    popup.dismiss()
                }
            }
        }
    }
}
