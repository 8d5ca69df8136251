/*
 * Handles several MainActivity events through one function type, choosing the behaviour from the
 * type given at construction. A processing flag either consumes a pending loading flag or
 * refreshes the list. An IntentSender is launched through the activity's launcher. A back press
 * asks to exit in normal mode and otherwise returns to normal mode. Any other type starts document
 * scanning.
 */
package com.pelvivik.readpdf.view.main

import android.content.IntentSender
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.IntentSenderRequest
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.enums.MainModel
import com.pelvivik.readpdf.dialog.ExitAppDialog

class MainActivityCallback(private val activity: MainActivity, private val type: Int) :
    (Any?) -> Unit {
    companion object {
        private const val MODE_PROCESSING_LIVE = 0
        private const val MODE_INTENT_SENDER = 1
        private const val MODE_BACK_PRESSED = 2
        private const val MODE_CONVERT_PDF = 3
    }
    override fun invoke(it: Any?) {
        MainActivity.apply {
            when (type) {
                MODE_PROCESSING_LIVE -> {
                    val isProcessing = it as Boolean
                    // Only true acts: if isLoading was set, the first true just clears it and
                    // skips the refresh; otherwise the list refreshes with a null MainEnum.
                    if (isProcessing) {
                        if (activity.viewModel.isLoading) {
                            activity.viewModel.isLoading = false
                        } else {
                            activity.viewModel.refreshList(null)
                        }
                    }
                }

                MODE_INTENT_SENDER -> {
                    val intentSender = it as IntentSender
                    // Exceptions from building or launching the request are caught, and an error
                    // toast is shown instead; a null launcher skips the launch without a toast.
                    runCatching {
                        activity.intentSenderLauncher?.launch(IntentSenderRequest.Builder(intentSender).build())
                    }.onFailure { error ->
                        error.printStackTrace()
                        activity.showToast(R.string.unknown_error)
                    }
                }

                MODE_BACK_PRESSED -> {
                    it as OnBackPressedCallback
                    // A null mode counts as normal, so the exit dialog also shows before any mode
                    // has been set.
                    if (activity.viewModel.modeData.value == MainModel.NORMAL || activity.viewModel.modeData.value == null) {
                        val action = MainActivityInitAction(activity, 1)
                        val builder = ExitAppDialog.Companion.Builder(activity)
                        builder.listener = DialogListeners(action)
                        val dialog = ExitAppDialog(activity)
                        // The listener wraps MainActivityInitAction(activity, 1); the !! holds
                        // because builder.listener was assigned just above.
                        dialog.onClickListener = builder.listener!!
                        dialog.showSafely()
                    } else {
                        activity.viewModel.setMode(MainModel.NORMAL)
                    }
                }

                else -> {
                    // Any type other than 0 to 2 lands here; the value must be a Boolean, but
                    // scanning starts whatever it is.
                    it as Boolean
                    activity.scanDocument()
                }
            }
        }
    }
}
