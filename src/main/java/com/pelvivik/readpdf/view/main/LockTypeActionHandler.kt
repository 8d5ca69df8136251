/*
 * Drives locking and unlocking of a file from a LockTypeDialog in two stages. The two confirm
 * modes take a String, show the "inter_pdf_lock" interstitial, and pass InterAd a new handler set
 * to the lock or remove-lock mode. That handler takes a Boolean, shows the loading dialog and
 * calls the view model's lockFile or unlockFile. The result goes to a LockTypeResultAction built
 * with 0 for lock or 1 for unlock.
 */
package com.pelvivik.readpdf.view.main

import com.pelvivik.readpdf.ad.InterAd
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.dialog.LockTypeDialog

class LockTypeActionHandler(
    private val activity: MainActivity,
    private val fileModel: FileModel,
    private val dialog: LockTypeDialog,
    private val type: Int,
) : (Any?) -> Unit {
    companion object {
        private const val MODE_ALREADY_TYPED_OR_ASSURED = 0
        private const val MODE_REMOVE_LOCK = 1
        private const val MODE_RECONFIRM = 2
        private const val MODE_CONFIRM = 3
    }

    override fun invoke(it: Any?) {
        MainActivity.apply {
            when (type) {
                MODE_ALREADY_TYPED_OR_ASSURED -> {
                    // The cast throws ClassCastException for any value that is not a Boolean, null
                    // included.
                    it as Boolean
                    activity.showLoadingDialog()
                    activity.viewModel.lockFile(
                        activity,
                        fileModel,
                        LockTypeResultAction(dialog, activity, 0),
                    )
                }

                MODE_REMOVE_LOCK -> {
                    it as Boolean
                    activity.showLoadingDialog()
                    activity.viewModel.unlockFile(
                        activity,
                        fileModel,
                        LockTypeResultAction(dialog, activity, 1)
                    )
                }

                // MODE_RECONFIRM leads to unlocking, while MODE_CONFIRM and any other unlisted
                // type lead to locking.
                MODE_RECONFIRM -> {
                    it as String
                    InterAd.showInterstitial(activity, "inter_pdf_lock", true, LockTypeActionHandler(activity, fileModel, dialog, MODE_REMOVE_LOCK))
                }

                else -> {
                    // The String is only type-checked; a null value makes the cast throw before
                    // the interstitial is shown.
                    it as String
                    InterAd.showInterstitial(activity, "inter_pdf_lock", true, LockTypeActionHandler(activity, fileModel, dialog, MODE_ALREADY_TYPED_OR_ASSURED))
                }
            }
        }
    }
}
