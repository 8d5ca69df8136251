/*
 * Routes callbacks from the cloud screens to their host activity, with the integer kind setting
 * both the argument type and the activity the host is cast to. Kind 0 follows upload status, kind
 * 1 receives the account list, kind 2 handles a tapped account, and any other kind reports a
 * sign-in failure on CloudSignInActivity. Kinds 0 to 2 share the CloudAccountActivity fields
 * transferDialog, fileModel, shouldRefresh and cloudAccount.
 */
package com.pelvivik.readpdf.view.cloud

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.base.BaseVmActivity
import com.pelvivik.readpdf.data.entity.CloudAccount
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.entity.Status
import com.pelvivik.readpdf.dialog.CloudTransferDialog
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import kotlinx.coroutines.launch

class CloudAccountEventHandler(private val activity: BaseVmActivity<*, *>, private val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val status = p1 as Status<*>
                val act2 = activity as CloudAccountActivity
                when (status) {
                    is Status.Loading<*> -> {
                        act2.transferDialog?.updateViews()
                    }

                    is Status.Success<*> -> {
                        // Finish the transfer on the activity's lifecycle scope
                        act2.lifecycleScope.launch {
                            act2.onUploadSuccess()
                        }
                    }

                    is Status.Failure<*> -> {
                        // Closes the transfer dialog through three separate calls before the error
                        // is reported.
                        act2.transferDialog?.dismissSafely()
                        act2.transferDialog?.dismiss()
                        act2.transferDialog?.cancel()
                        val err = status.error
                        // Falls back to the generic unknown text when the failure has no error or
                        // no message; a duration of 1 is Toast.LENGTH_LONG.
                        val msg = err?.errorMsg ?: activity.getString(R.string.unknown)
                        val toast = Toast.makeText(activity, msg, 1)
                        toast.show()
                    }
                }
            }

            1 -> {
                val infos = p1 as List<CloudAccount>
                val accountActivity = activity as CloudAccountActivity
                accountActivity.adapter.submitList(infos)
                // Opens the only account's files automatically only if exactly one account exists,
                // no file is waiting to upload and shouldRefresh is set. Clearing the flag
                // afterwards stops later list emissions from opening it again.
                if (infos.size == 1 && accountActivity.fileModel == null) {
                    if (accountActivity.shouldRefresh) {
                        val intent = CloudFileActivity.createIntent(infos[0] as CloudAccount, accountActivity)
                        accountActivity.startActivity(intent)
                        accountActivity.shouldRefresh = false
                    }
                }
            }

            2 -> {
                val accountInfo = p1 as CloudAccount
                val act1 = activity as CloudAccountActivity
                act1.cloudAccount = accountInfo
                // With no file to upload, tapping an account just browses it and the upload path
                // is skipped.
                if (act1.fileModel == null) {
                    val intent = CloudFileActivity.createIntent(accountInfo, act1)
                    act1.startActivity(intent)
                    return
                }
                "upload_confirm_click".logEventOrEmptyBundle()
                val file = act1.fileModel
                file?.let {
                    val files: ArrayList<FileModel> = ArrayList<FileModel>()
                    files.add(file)
                    // A dialog is created only when none exists, but the upload starts on every
                    // tap either way.
                    if (act1.transferDialog == null) {
                        val dialog = CloudTransferDialog(act1, files, true)
                        dialog.positiveAction = { CloudAccountClearTask(act1, 0).invoke() }
                        dialog.negativeAction = { CloudAccountClearTask(act1, 1).invoke() }
                        act1.transferDialog = dialog
                        dialog.showSafely()
                    }
                    act1.viewModel.startUpload(accountInfo, files)
                }
            }

            else -> {
                // Reached with kind 3 from the sign-in screen. The string is logged as the msg
                // value before the activity closes.
                val str = p1 as String
                "gg_drive_fail".logEventOrEmptyBundle(bundleOf(Pair("msg", str)))
                val signInActivity = activity as CloudSignInActivity
                signInActivity.showToast(R.string.unknown_error)
                signInActivity.finish()
            }
        }
        return
    }
}
