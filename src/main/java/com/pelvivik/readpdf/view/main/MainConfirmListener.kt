/*
 * Answers a confirm dialog by showing the loading dialog, then deleting the files (mode 0) or
 * moving them to trash (any other mode) through the view model. It passes a DismissDialogsAction
 * with the same mode so the toast and the dialog cleanup match the operation.
 */
package com.pelvivik.readpdf.view.main

import com.pelvivik.readpdf.data.entity.FileModel
import kotlin.jvm.internal.Ref

class MainConfirmListener(
    val activity: MainActivity,
    val files: List<FileModel>,
    val ref: Ref.ObjectRef<*>,
    val mode: Int
) : Function1<Boolean, Unit> {

    override fun invoke(choice: Boolean) {
        when (mode) {
            0 -> {
                activity.showLoadingDialog()
                activity.viewModel.deleteFiles(
                    activity,
                    files,
                    DismissDialogsAction(activity, ref, 0)
                )
            }
            else -> {
            activity.showLoadingDialog()
            activity.viewModel.moveToTrash(
                activity,
                files,
                DismissDialogsAction(activity, ref, 1)
            )
        }
        }

    }

}
