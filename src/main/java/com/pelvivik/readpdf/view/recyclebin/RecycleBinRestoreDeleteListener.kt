/*
 * Handles the two buttons of the per-file restore/delete sheet for one TrashFile. onDelete logs an
 * event and opens a delete confirmation whose action, an ActionInvoker, holds the activity and the
 * file. onRestore logs an event and restores only that file through the activity's view model.
 */
package com.pelvivik.readpdf.view.recyclebin

import recyclebin.callbacks.RecycleBinCallback
import com.pelvivik.readpdf.data.entity.TrashFile
import com.pelvivik.readpdf.dialog.ConfirmDeleteDialog
import com.pelvivik.readpdf.dialog.RestoreDeleteDialog
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import app.deferred.ActionInvoker

class RecycleBinRestoreDeleteListener(private val activity: RecycleBinActivity, private val trashFile: TrashFile) : RestoreDeleteDialog.Companion.OnClickListener {

    override fun onDelete() {
        "recycle_delete_click".logEventOrEmptyBundle()
        
        ConfirmDeleteDialog.show(
            activity,
            ActionInvoker(4, activity, trashFile)
        )
    }

    override fun onRestore() {
        "recycle_restore_click".logEventOrEmptyBundle()
        
        // Wrapping the single file in a list lets it use the same restore call as the bulk restore
        // in RecycleBinActivity.
        activity.viewModel.restore(
            activity,
            listOf(trashFile),
            RecycleBinCallback(activity, 4)
        )
    }
}
