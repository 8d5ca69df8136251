/*
 * Handles the string result of a convert or rename step in one of two modes, fixed by which
 * secondary constructor built the handler. In dialog mode it fills the HandleConvertDialog
 * progress to 100 and then shows the converted image in a coroutine on the activity's lifecycle
 * scope. In file mode it asks the view model to copy the given file using the string, then starts
 * the transfer animation screen with the same string.
 */
package com.pelvivik.readpdf.view.main

import androidx.lifecycle.lifecycleScope
import com.pelvivik.readpdf.data.enums.AnimationType
import com.pelvivik.readpdf.dialog.HandleConvertDialog
import com.pelvivik.readpdf.view.anima.TransferAnimationActivity
import java.io.File
import kotlinx.coroutines.launch

class ConvertResultHandler private constructor(
    private val type: Int,
    private val activity: MainActivity,
    private val arg: Any
) : (String) -> Unit {
    companion object {
        private const val MODE_CREATE_FIRST_AUTHOR = 0
        private const val MODE_COPY_FILE = 1
    }

    /**
     * The dialog constructor picks MODE_CREATE_FIRST_AUTHOR and the file constructor picks
     * MODE_COPY_FILE, so arg is always the matching type for the cast in invoke.
     */
    constructor(dialog: HandleConvertDialog, activity: MainActivity) : this(
        MODE_CREATE_FIRST_AUTHOR,
        activity,
        dialog
    )

    constructor(activity: MainActivity, file: File) : this(
        MODE_COPY_FILE,
        activity,
        file
    )


    override fun invoke(it: String) {
        MainActivity.apply {
            when (type) {
                MODE_CREATE_FIRST_AUTHOR -> {
                    val handleConvertDialog = arg as HandleConvertDialog
                    // Progress is set to 100 before the launch, so the dialog reads complete
                    // before the image is shown.
                    handleConvertDialog.progress.set(100)
                    activity.lifecycleScope.launch {
                        activity.showConvertedImage(it, handleConvertDialog)
                    }
                }

                else -> {
                    // The copy is requested before the animation screen is started, and both
                    // receive the same string.
                    activity.viewModel.copyPdfFile(activity, arg as File, it)
                    TransferAnimationActivity.createIntent(
                        activity,
                        AnimationType.PDF_SCAN,
                        it
                    )
                        .apply(activity::startActivity)
                }
            }
        }
    }
}
