package com.pelvivik.readpdf.view.pdf

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.view.children
import app.listeners.EditorActionHandler
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.base.BasePreviewActivity
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.PdfMode
import com.pelvivik.readpdf.databinding.ActivityPdfPreviewBinding
import com.pelvivik.readpdf.dialog.HandleConvertDialog
import com.pelvivik.readpdf.ext.getFileModel
import com.pelvivik.readpdf.utils.PdfModeUtils
import com.pelvivik.readpdf.view.pdf.image.ImagePreviewActivity
import com.pelvivik.readpdf.view.premium.PremiumActivity
import com.pelvivik.readpdf.viewmodel.PdfPreviewViewModel
import com.pelvivik.readpdf.widget.pdf.PdfViewer
import com.pelvivik.readpdf.widget.pdf.SearchTaskResult
import kotlinx.coroutines.delay

/**
 * The PDF reader: pages, thumbnails and page seek bar, text search, annotation (highlight,
 * underline, strike-out, ink) with undo and save, upload and conversion to an image. The mode
 * held by the view model drives the screen through PdfPreviewActionFunction.
 */
class PdfPreviewActivity :
    BasePreviewActivity<ActivityPdfPreviewBinding, PdfPreviewViewModel>(R.layout.activity_pdf_preview) {

    companion object {
        fun createIntent(context: Context, file: FileModel): Intent =
            Intent(context, PdfPreviewActivity::class.java).putExtra("file_model", file)
    }

    /** The page viewer, built once the document is open and unlocked. */
    var pdfViewer: PdfViewer? = null

    val thumbnailAdapter: PdfThumbnailAdapter by lazy { PdfPreviewCallback(this, 3).invoke() as PdfThumbnailAdapter }

    override fun initView() {
        binding.setActivity(this)
        binding.setViewModel(viewModel)
        binding.editLayout.setActivity(this)
        binding.editLayout.setViewModel(viewModel)
        binding.editTopLayout.setActivity(this)
        binding.editTopLayout.setViewModel(viewModel)
        binding.searchBarLayout.setActivity(this)
        binding.pageSeekbar.setSeekbarProgressListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) PdfActionHandler(this@PdfPreviewActivity, 0).invoke(seekBar.max, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // NORMAL (the document is open) is handled as VIEW, which builds the viewer once.
        viewModel.mode.observe(this) { mode ->
            pdfViewer?.pdfMode = mode
            PdfPreviewActionFunction(this, 3).invoke(if (mode == PdfMode.NORMAL) PdfMode.VIEW else mode)
            pdfViewer?.onPageChanged = { page ->
                viewModel.changePageIndex(page)
                thumbnailAdapter.selectedPage = page
                thumbnailAdapter.notifyDataSetChanged()
                binding.pageList.scrollToPosition(page)
            }
        }
        onBackPressedDispatcher.addCallback(this) { onBack() }
        viewModel.setFile(intent.getFileModel())
    }

    /** Leaves the current tool, edit or search first; from reading it leaves the screen. */
    private fun onBack() {
        val mode = viewModel.mode.value ?: PdfMode.NORMAL
        val viewer = pdfViewer
        when {
            viewer != null && PdfModeUtils.isSpecialMode(mode) -> {
                viewer.clearCurrentPage()
                setPdfMode(PdfMode.EDIT)
            }
            // Annotations not saved yet are dropped.
            viewer != null && mode == PdfMode.EDIT && viewModel.editing -> viewModel.undoAnnotation(viewer)
            mode == PdfMode.EDIT || PdfModeUtils.isInputMode(mode) -> {
                // Leaving the search takes its hits off the pages.
                SearchTaskResult.empty = null
                viewer?.children?.forEach { it.invalidate() }
                setPdfMode(PdfMode.NORMAL)
            }
            else -> PdfPreviewActionFunction(this, 4).invoke(null)
        }
    }

    override fun onClick(v: View) {
        val viewer = pdfViewer
        when (v) {
            binding.firstIconButton -> onBackPressedDispatcher.onBackPressed()
            binding.secondIconButton -> PdfPreviewActionFunction(this, 0).invoke(null)
            binding.thirdIconButton -> setPdfMode(PdfMode.SEARCH)
            binding.fourthIconButton -> PremiumActivity.start(this)
            binding.fifthIconButton -> PdfPreviewCallback(this, 4).invoke()
            binding.sixthIconButton -> convertToImage()
            binding.seventhIconButton -> viewModel.recordOrRemoveBookmarks(intent.getFileModel())
            binding.searchBarLayout.nextButton -> SearchTaskResult.empty?.let {
                viewModel.startSearch(it.pageIndex + 1, binding.searchEdit.text.toString())
            }
            binding.searchBarLayout.prevButton -> SearchTaskResult.empty?.let {
                viewModel.startSearch(it.pageIndex - 1, binding.searchEdit.text.toString(), -1)
            }
            binding.editLayout.deleteButton -> setPdfMode(PdfMode.EDIT_HIGH_LIGHT)
            binding.editLayout.toolsLayout -> setPdfMode(PdfMode.EDIT_UNDER_LINE)
            binding.editLayout.insertButton -> setPdfMode(PdfMode.EDIT_STRIPPER)
            binding.editLayout.rotateButton -> setPdfMode(PdfMode.EDIT_DRAW)
            // The three containers of the edit bar: undo a stroke, redo it, and apply or save.
            binding.editTopLayout.closeContainer -> viewer?.operateView?.apply {
                if (currentDrawList.isNotEmpty()) undoDrawList.add(currentDrawList.removeAt(currentDrawList.size - 1))
                viewer.setBarsEnabled(currentDrawList.isNotEmpty(), undoDrawList.isNotEmpty())
                invalidate()
            }
            binding.editTopLayout.undoContainer -> viewer?.operateView?.apply {
                if (undoDrawList.isNotEmpty()) currentDrawList.add(undoDrawList.removeAt(undoDrawList.size - 1))
                viewer.setBarsEnabled(currentDrawList.isNotEmpty(), undoDrawList.isNotEmpty())
                invalidate()
            }
            binding.editTopLayout.redoContainer -> viewer?.let { viewModel.saveOperate(this, it) }
        }
    }

    fun setPdfMode(mode: PdfMode) {
        viewModel.changeMode(mode)
    }

    fun goToPage(page: Int) {
        pdfViewer?.setDisplayedViewIndex(page)
    }

    /** The search box's IME action starts a search from the first page. */
    fun handleEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean =
        EditorActionHandler(this, 1).onEditorAction(v, actionId, event)

    /** Converts the document to one long image; the dialog's button cancels the conversion. */
    private fun convertToImage() {
        val dialog = HandleConvertDialog(this)
        dialog.onConvertAction = { PdfPreviewCallback(this, 2).invoke() }
        @Suppress("UNCHECKED_CAST")
        viewModel.startConvertTask(
            intent.getFileModel(),
            ConvertProgressCallback(dialog, 0) as (Int) -> Unit,
            PdfPreviewHandler(dialog, this) as (String?) -> Unit,
        )
        dialog.show()
    }

    /** Opens the converted image at path once the dialog has shown its full progress. */
    suspend fun onPdf2Image(path: String, dialog: HandleConvertDialog) {
        delay(700)
        resultLauncher.launch(ImagePreviewActivity.createIntent(this, path))
        dialog.dismissSafely()
    }
}
