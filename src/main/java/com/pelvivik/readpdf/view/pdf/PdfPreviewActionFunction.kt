/*
 * Handles actions on the PDF preview screen, picked by an integer mode, and always returns Unit.
 * Mode 0 switches to edit mode, modes 1 and 2 copy a Boolean into the search and save flags, mode
 * 3 reacts to a PdfMode, and any other mode leaves the screen. On VIEW it builds the page viewer,
 * thumbnail list and click handling once per opened document. The viewer's back and forward
 * callbacks build new instances of this class with modes 1 and 2. The passwordPending flag on the
 * view model is shared state: it blocks the build until a password is no longer pending and marks
 * the build as done.
 */
package com.pelvivik.readpdf.view.pdf

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.enums.LockType
import com.pelvivik.readpdf.data.enums.PdfMode
import com.pelvivik.readpdf.dialog.LockTypeDialog
import com.pelvivik.readpdf.ext.getFileModel
import com.pelvivik.readpdf.ext.isGone
import com.pelvivik.readpdf.utils.GuideHelper
import com.pelvivik.readpdf.view.main.MainActivity
import com.pelvivik.readpdf.widget.pdf.PageAdapter
import com.pelvivik.readpdf.widget.pdf.PdfViewer
import com.pelvivik.readpdf.widget.pdf.SearchTaskResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PdfPreviewActionFunction(private val activity: PdfPreviewActivity, private val mode: Int) :
    (Any?) -> Any {
    override fun invoke(v: Any?): Any {
        when (mode) {
            0 -> activity.setPdfMode(PdfMode.EDIT)
            // This throws if v is null or is not a Boolean, and the same holds for mode 2.
            1 -> activity.viewModel.searchEnabled.value = v as Boolean
            2 -> activity.viewModel.saveEnabled.value = v as Boolean
            // A null v or an unlisted mode falls through to the else branch and does nothing.
            3 -> when (v as PdfMode?) {
                PdfMode.VIEW -> activity.viewModel.let {
                    // The build needs an open core, and setting passwordPending at the end makes
                    // every later VIEW call skip the rebuild.
                    if (!it.passwordPending && it.core != null) {
                        val pageAdapter = PageAdapter(activity, it.core!!)
                        val pdfViewer = PdfViewer(pageAdapter, activity).apply {
                            onShowView = { PdfPreviewCallback(activity, 0).invoke() }
                            onHideView = { PdfPreviewCallback(activity, 1).invoke() }
                            onBackView = { PdfPreviewActionFunction(activity, 1).invoke(it) }
                            onForwardView = { PdfPreviewActionFunction(activity, 2).invoke(it) }
                        }
                        activity.pdfViewer = pdfViewer
                        activity.binding.searchContainer.addView(activity.pdfViewer)
                        it.passwordPending = true
                        // The binding reads the page count with the page index: signal it now that
                        // the document is open (a locked one opens only after its password).
                        it.changePageIndex(0)
                        activity.binding.pageList.adapter = activity.thumbnailAdapter
                        val thumbnailAdapter = activity.thumbnailAdapter
                        // The selection is reset to the first page only while the list is visible,
                        // and notifyDataSetChanged rebinds the items so they read the new
                        // selectedPage.
                        if (!thumbnailAdapter.recyclerView.isGone()) {
                            thumbnailAdapter.selectedPage = 0
                            thumbnailAdapter.notifyDataSetChanged()
                        }
                        // The items are the page indices, so a pageCount of 3 gives [0, 1, 2] and
                        // a pageCount of 0 gives an empty list.
                        activity.thumbnailAdapter.submitList((0 until it.pageCount).map { pageIndex -> pageIndex })
                        // The jump runs on the main thread in the activity's lifecycle scope, so
                        // it is cancelled once the activity is destroyed.
                        activity.thumbnailAdapter.onThumbnailClick =
                            { pageNumber, position ->
                                activity.lifecycleScope.launch(Dispatchers.Main) {
                                    activity.goToPage(pageNumber)
                                }
                            }
                    }
                    // The guide check runs on every VIEW call, even when the viewer was not
                    // rebuilt, and a null or true empty state skips it.
                    if (it.emptyFileState.value == false) {
                        GuideHelper.showEditGuide(activity.binding.secondIconButton, PdfPreviewCallback(activity, 6), activity)
                    }
                }

                PdfMode.SEARCH -> with(activity.binding.searchEdit) {
                    requestFocus()
                    // Focus is requested first, and the keyboard is shown 200 ms later.
                    postDelayed({ KeyboardUtils.showSoftInput(this) }, 200L)
                    addTextChangedListener(SearchTextWatcher())
                    setOnEditorActionListener(activity::handleEditorAction)
                }

                // The password dialog is opened for the current file, the entered password goes to
                // a handler built with callback mode 5, and cancelling only dismisses the dialog.
                PdfMode.PASSWORD -> with(LockTypeDialog(activity, LockType.TYPE_ENTER, activity.intent.getFileModel())) {
                    onPasswordSet = PdfPreviewHandler(activity, PdfPreviewCallback(activity, 5))
                    onCancel = { dismiss() }
                    show()
                }

                // Both search-done modes share this path and differ only in the toast shown when
                // there is no result.
                PdfMode.SEARCH_DONE, PdfMode.SEARCH_DONE_DIRECTION -> {
                    val result = SearchTaskResult.empty
                    if (result == null) {
                        activity.showToast(
                            if (v == PdfMode.SEARCH_DONE_DIRECTION) R.string.no_more_result else R.string.no_results_found
                        )
                    } else {
                        activity.goToPage(result.pageIndex)
                        activity.pdfViewer?.refresh()
                    }
                }

                else -> Unit
            }
            else -> {
                // A file model with an empty path starts the main screen first, and the current
                // screen finishes either way.
                if (activity.intent.getFileModel().path.isEmpty()) {
                    activity.startActivity(MainActivity.createMainIntent(activity))
                }
                activity.finish()
            }
        }
        return Unit
    }
}
