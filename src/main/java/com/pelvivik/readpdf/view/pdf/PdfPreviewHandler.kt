/*
 * A String callback with two modes, fixed by whichever public constructor is used; the private
 * primary constructor keeps kind and target paired. In the dialog mode the string is a path: the
 * dialog's progress is set to 100 and onPdf2Image runs in a coroutine. In the unlock mode the
 * string is a password, checked against the open document, and the stored callback runs only on
 * success.
 */
package com.pelvivik.readpdf.view.pdf

import androidx.lifecycle.lifecycleScope
import com.pelvivik.readpdf.dialog.HandleConvertDialog
import kotlinx.coroutines.launch

class PdfPreviewHandler private constructor(
    val kind: Int,
    val activity: PdfPreviewActivity,
    val target: Any,
) : (String) -> Unit {

    constructor(dialog: HandleConvertDialog, activity: PdfPreviewActivity) : this(0, activity, dialog)

    constructor(activity: PdfPreviewActivity, onUnlocked: UnlockCallback) : this(1, activity, onUnlocked)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: String) {
        when (kind) {
            0 -> {
                val path = p1
                val dialog = target as HandleConvertDialog
                dialog.progress.set(100)
                // The coroutine belongs to the activity's lifecycleScope, so it is cancelled when
                // the activity is destroyed.
                activity.lifecycleScope.launch {
                    activity.onPdf2Image(path, dialog)
                }
                return
            }
            else -> {
                val password = p1
                // Holding core's monitor serialises this check with any other block synchronized
                // on the same core. document!! throws if core exists but has no document.
                val authenticated = activity.viewModel.core?.let { core ->
                    synchronized(core) {
                        core.document!!.authenticatePassword(password)
                    }
                } ?: true
                // Success runs only when authenticatePassword accepts the password, or when core was null.
                val success = target as () -> Unit
                if (authenticated) success.invoke()
                return
            }
        }
    }
}
