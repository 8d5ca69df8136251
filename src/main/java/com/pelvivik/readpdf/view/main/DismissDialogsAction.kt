/*
 * Runs once a delete or move-to-trash finishes: mode 0 shows the deletion toast and any other mode
 * the trash toast, then both dismiss the loading dialog, the TrashDeleteDialog held in the shared
 * Ref, and the document-more dialog.
 */
package com.pelvivik.readpdf.view.main

import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.dialog.TrashDeleteDialog
import kotlin.jvm.internal.Ref

class DismissDialogsAction(
    val activity: MainActivity,
    val ref: Ref.ObjectRef<*>,
    val mode: Int,
) : () -> Unit {

    override operator fun invoke() {
        when (mode) {
            0 -> {
                activity.showToast(R.string.file_deleted_success)
                activity.loadingDialog?.dismissSafely()
                (ref.element as TrashDeleteDialog?)?.dismissSafely()
                activity.documentMoreDialog?.dismissSafely()
            }
            else -> {
                activity.showToast(R.string.file_moved_to_trash_success)
                activity.loadingDialog?.dismissSafely()
                (ref.element as TrashDeleteDialog?)?.dismissSafely()
                activity.documentMoreDialog?.dismissSafely()
            }
        }
    }

}
