package com.pelvivik.readpdf.view.main

import com.pelvivik.readpdf.dialog.ExitAppDialog

/**
 * Runs [action] when the user confirms leaving the app in the exit dialog.
 */
class DialogListeners(private val action: () -> Any?) : ExitAppDialog.Companion.OnClickListener {
    override fun onExitConfirmed() {
        action()
    }
}
