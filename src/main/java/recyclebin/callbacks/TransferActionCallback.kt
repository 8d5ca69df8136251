package recyclebin.callbacks

import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.view.recyclebin.RecycleBinActivity
import com.pelvivik.readpdf.viewmodel.TrashViewModel

/**
 * Confirm of the "files restored" dialog: clears the selection and reloads the recycle bin; mode
 * 0 comes from a restore of the selection, mode 1 from a single file.
 */
class TransferActionCallback(
    private val activity: RecycleBinActivity,
    private val files: List<FileModel>,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        with(activity.viewModel as TrashViewModel) {
            setTrashes(emptyList())
            getAllTrashFiles()
        }
    }
}
