/*
 * Routes CloudFileActivity events by a fixed handlerIndex, with each branch casting its untyped
 * argument to the type it expects, so a mismatched argument makes the cast throw. Index 0 follows
 * a transfer status through the transfer dialog, 1 opens a file, 2 and the fallback branch
 * recompute the selected count in the view model, and 3 handles back presses. Indexes 4 to 6 apply
 * list, rename and add results to the adapter. They share one pattern: the result is handled only
 * once it is no longer Loading, and then the refresh spinner is set to whether it is Loading.
 */
package com.pelvivik.readpdf.view.cloud

import android.content.Intent
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.entity.DataException
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.entity.Status
import com.pelvivik.readpdf.data.enums.CloudFileType
import com.pelvivik.readpdf.databinding.ActivityCloudFileBinding
import com.pelvivik.readpdf.viewmodel.CloudFileViewModel
import kotlinx.coroutines.launch

/**
 * handlerIndex is fixed at construction; any value outside 0 to 6 falls to the last branch, which
 * expects a CloudFileType.
 */
class CloudFileCallback(private val activity: CloudFileActivity, private val handlerIndex: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (handlerIndex) {
            0 -> {
                val status = p1 as Status<*>
                status.let {
                    when (status) {
                        is Status.Loading<*> -> {
                            // A Loading status refreshes the dialog only when it carries data; a
                            // Loading with null data changes nothing.
                            status.data?.let {
                                activity.transferDialog?.updateViews()
                            }
                        }

                        is Status.Success<*> -> {
                            // The task runs in lifecycleScope, so it is cancelled once the
                            // activity's lifecycle is destroyed.
                            activity.lifecycleScope.launch {
                                activity.observeDataStatusTask(activity, status)
                            }
                        }

                        is Status.Failure<*> -> {
                            // Clearing the reference after dismissing means later Loading updates
                            // hit a null dialog through the safe call and are skipped.
                            activity.transferDialog?.dismissSafely()
                            activity.transferDialog = null
                            val errorMsg =
                                status.error?.errorMsg ?: activity.getString(R.string.error)
                            Toast.makeText(
                                activity,
                                errorMsg, Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }

            1 -> {
                val fileModel = p1 as FileModel
                fileModel.let {
                    activity.openFile(fileModel)
                }
            }

            2 -> {
                val fileModel = p1 as FileModel
                fileModel.let {
                    // The count is recomputed from every selected model rather than adjusted by one,
                    // so repeated or missed toggles cannot make it drift.
                    activity.viewModel.updateSelectSize(
                        activity.adapter.items.filter { model -> model.isSelected }.size
                    )
                }
            }

            3 -> {
                val onBackPressedCallback = p1 as OnBackPressedCallback
                onBackPressedCallback.apply {
                    // A back press leaves the screen only in NORMAL mode; in any other mode, such
                    // as SELECT, it switches back to NORMAL and the activity stays open.
                    when (activity.viewModel.fileType.value) {
                        CloudFileType.NORMAL -> {
                            activity.finish()
                        }

                        else -> {
                            activity.viewModel.changeModel(CloudFileType.NORMAL)
                        }
                    }
                }
            }

            4 -> {
                val result = p1 as Status<*>
                result.apply {
                    // Loading is the only status that turns the spinner on; Success and Failure
                    // are handled and then turn it off.
                    val shouldStartAnim = result is Status.Loading<*>
                    if (!shouldStartAnim) {
                        when (result) {
                            is Status.Success<*> -> {
                                // The data is cast to a list without a check, and null data is
                                // passed to submitList as null.
                                activity.adapter.submitList(result.data as List<FileModel>?)
                            }

                            is Status.Failure<*> -> {
                                // An auth error sends the user to sign-in with add_cloud_account
                                // set. If activityLauncher is null, nothing happens and no toast
                                // is shown.
                                if (result.error is DataException.CloudUserAuthError) {
                                    activity.activityLauncher?.apply {
                                        launch(
                                            Intent(activity, CloudSignInActivity::class.java)
                                                .putExtra("add_cloud_account", true)
                                        )
                                    }
                                } else {
                                    activity.showToast(R.string.error)
                                }
                            }

                            else -> {

                            }
                        }
                    }
                    // The spinner is updated for every status, including the empty else branch, so
                    // no result leaves it spinning.
                    val binding = activity.binding as ActivityCloudFileBinding
                    binding.apply {
                        refreshLayout.isRefreshing = shouldStartAnim
                    }
                }
            }

            5 -> {
                val result = p1 as Status<*>
                result.apply {
                    val shouldStartAnim = result is Status.Loading<*>
                    if (!shouldStartAnim) {
                        when (result) {
                            is Status.Success<*> -> {
                                // The renamed model is found with indexOf, which compares it
                                // against items using FileModel's equals.
                                activity.adapter.notifyItemChanged(activity.adapter.items.indexOf(result.data))
                                activity.showToast(R.string.renamed_successfully)
                            }

                            is Status.Failure<*> -> {
                                activity.showToast(R.string.error)
                            }

                            else -> {

                            }
                        }
                    }
                    val binding = activity.binding as ActivityCloudFileBinding
                    binding.apply {
                        refreshLayout.isRefreshing = shouldStartAnim
                    }
                }
            }

            6 -> {
                val result = p1 as Status<*>
                result.apply {
                    val shouldStartAnim = result is Status.Loading<*>
                    if (!shouldStartAnim) {
                        when (result) {
                            is Status.Success<*> -> {
                                // Returned files are appended one by one; null data adds nothing,
                                // but the success toast is still shown.
                                val data = result.data as List<FileModel>?
                                data?.forEach { fileModel ->
                                    activity.adapter.add(fileModel)
                                }

                                activity.showToast(R.string.completed_successfully)
                            }

                            is Status.Failure<*> -> {
                                activity.showToast(R.string.error)
                            }

                            else -> {

                            }
                        }
                    }
                    val binding = activity.binding as ActivityCloudFileBinding
                    binding.apply {
                        refreshLayout.isRefreshing = shouldStartAnim
                    }
                }
            }

            else -> {
                val type = p1 as CloudFileType
                type.apply {
                    // When the type matches the adapter's current one, the rows are not redrawn,
                    // but the selected count below is still recomputed.
                    if (type != activity.adapter.fileType) {
                        activity.adapter.fileType = type
                        if (type == CloudFileType.NORMAL) {
                            // Returning to NORMAL clears every selection, so an earlier selection does
                            // not carry into the next select mode.
                            activity.adapter.items
                                .forEach { fileModel -> fileModel.isSelected = false }
                        }

                        // Every row is rebound because both the mode change and the selection
                        // reset can affect all items.
                        activity.adapter.notifyDataSetChanged()
                    }
                    (activity.viewModel as CloudFileViewModel).apply {
                        // After a return to NORMAL this reports 0, since every model was just
                        // deselected.
                        updateSelectSize(activity.adapter.items.filter { model -> model.isSelected }.size)
                    }
                }
            }
        }
    }
}
