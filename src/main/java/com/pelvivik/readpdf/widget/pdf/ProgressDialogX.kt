package com.pelvivik.readpdf.widget.pdf

import android.app.ProgressDialog

/**
 * A ProgressDialog subclass whose cancel override only calls the parent's cancel.
 */
class ProgressDialogX protected constructor() : ProgressDialog(null) {

    override fun cancel() {
        super.cancel()
    }
}
