/*
 * One callback type whose integer mode chooses how to handle the untyped argument on the
 * recycle-bin screen. It can show the recovery dialog for a file list, open the restore/delete
 * dialog for one trash file, replace the view model's trashes, or handle back. Each mode expects
 * its matching argument type, and a mismatch throws ClassCastException.
 */
package recyclebin.callbacks

import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.entity.TrashFile
import com.pelvivik.readpdf.dialog.RecoverySuccessDialog
import com.pelvivik.readpdf.view.recyclebin.RecycleBinActivity
import com.pelvivik.readpdf.viewmodel.TrashViewModel

class RecycleBinCallback(
    private val activity: RecycleBinActivity,
    private val mode: Int
) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val thisRef = activity
        when (mode) {
            // Mode 0 and any unlisted mode both show the same dialog. They differ only in the
            // mode, 0 or 1, passed to TransferActionCallback.
            0 -> {
                RecoverySuccessDialog.show(
                    thisRef,
                    p1 as List<FileModel>,
                    TransferActionCallback(
                        thisRef,
                        p1,
                        0
                    )
                )
            }

            1 -> {
                // The argument must be a single TrashFile.
                with(p1 as TrashFile) {
                    thisRef.openRestoreDeleteDialog(this)
                }
            }

            // The argument replaces the whole trash selection list.
            2 -> {
                (thisRef.viewModel as TrashViewModel).setTrashes(p1 as MutableList<TrashFile>)
            }

            3 -> {
                with(thisRef.viewModel as TrashViewModel) {
                    // In edit mode, the selection is cleared and edit mode left, and the
                    // screen stays open. Otherwise the activity finishes.
                    if (editMode.value == true) {
                        this.setTrashes(emptyList())
                        editMode.value = false
                    } else {
                        thisRef.finish()
                    }
                }
            }

            else -> {
                RecoverySuccessDialog.show(
                    thisRef,
                    p1 as List<FileModel>,
                    TransferActionCallback(
                        thisRef,
                        p1,
                        1
                    )
                )
            }
        }
    }
}
