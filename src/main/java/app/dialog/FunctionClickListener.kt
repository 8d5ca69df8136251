package app.dialog

import com.pelvivik.readpdf.dialog.ConfirmDeleteDialog

/**
 * Runs [confirmAction] when the delete dialog is confirmed.
 */
class FunctionClickListener(private val confirmAction: () -> Unit) : ConfirmDeleteDialog.Companion.OnClickListener {
    override fun onConfirm() {
        confirmAction()
    }
}
