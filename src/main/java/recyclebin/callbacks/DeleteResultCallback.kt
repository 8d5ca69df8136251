package recyclebin.callbacks

import com.pelvivik.readpdf.view.recyclebin.RecycleBinActivity
import com.pelvivik.readpdf.viewmodel.TrashViewModel

/**
 * Mode 0 is the confirm of the delete dialog: it deletes the selected files for good. Any other
 * mode runs once files are deleted and clears the selection.
 */
class DeleteResultCallback(private val activity: RecycleBinActivity, private val mode: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel as TrashViewModel
        when (mode) {
            0 -> viewModel.delete(activity, viewModel.trashes.value ?: emptyList(), DeleteResultCallback(activity, 1))
            else -> viewModel.setTrashes(emptyList())
        }
    }
}
