package com.pelvivik.readpdf.view.cloud

/**
 * The two buttons of the upload dialog (mode 0 cancel, mode 1 confirm). The dialog closes itself;
 * both forget it, so the next upload builds and shows a new one.
 */
class TransferActionCallback(private val activity: CloudAccountActivity, private val mode: Int) : () -> Unit {
    override fun invoke() {
        activity.transferDialog = null
    }
}
