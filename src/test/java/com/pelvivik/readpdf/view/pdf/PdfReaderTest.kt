/*
 * Opens PDFs made by makePdf in PdfPreviewActivity under Robolectric and checks the reader through
 * its view model, bindings and drawn pages. open builds the intent from the file's FileModel and
 * drives the activity through setup. Each test then polls with waitFor, since pdfViewer is null
 * until the document has loaded. The tests cover page jumps, search in both directions, the
 * password prompt, the edit guide, and drawing plus highlighting, whose annotations are read back
 * from the saved file with PDFBox.
 */
package com.pelvivik.readpdf.view.pdf

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.children
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.widget.guideview.MaskView
import com.pelvivik.readpdf.data.entity.toFileModel
import com.pelvivik.readpdf.data.enums.PdfMode
import com.pelvivik.readpdf.dialog.LockTypeDialog
import com.pelvivik.readpdf.start.Device
import com.pelvivik.readpdf.widget.pdf.PageView
import com.pelvivik.readpdf.widget.pdf.SearchTaskResult
import android.os.Looper
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The reader opens a PDF, pages through it, searches it, asks for its password and saves annotations into it. */
@RunWith(RobolectricTestRunner::class)
class PdfReaderTest {
    private fun open(file: File): PdfPreviewActivity {
        // The file travels in the intent as a FileModel; setup drives the activity through create,
        // start and resume.
        val intent = PdfPreviewActivity.createIntent(RuntimeEnvironment.getApplication(), file.toFileModel())
        return Robolectric.buildActivity(PdfPreviewActivity::class.java, intent).setup().get()
    }

    @Test fun opensPagesJumpsAndSearchesBothWaysMarkingTheHits() {
        val pdf = makePdf(File(Device.setUp(), "book.pdf"), "Alpha one", "Beta needle", "Gamma needle")
        val activity = open(pdf)
        waitFor { activity.pdfViewer != null }
        // Three pages give three thumbnails.
        assertEquals(3, activity.viewModel.pageCount)
        assertEquals(3, activity.thumbnailAdapter.itemCount)
        activity.goToPage(2)
        waitFor { activity.viewModel.pageIndex.value == 2 }
        activity.goToPage(3)
        waitFor { activity.binding.pageNumberText.text.toString() == "3 / 3" }

        // thirdIconButton opens the search bar.
        activity.binding.thirdIconButton.performClick()
        activity.binding.searchEdit.setText("needle")
        activity.handleEditorAction(activity.binding.searchEdit, EditorInfo.IME_ACTION_SEARCH, null)
        waitFor { activity.viewModel.mode.value == PdfMode.SEARCH_DONE }
        // SearchTaskResult.empty holds the current hit; the first "needle" is on the second page,
        // index 1.
        assertEquals(1, SearchTaskResult.empty!!.pageIndex)
        waitFor { activity.viewModel.pageIndex.value == 1 }
        activity.binding.searchBarLayout.nextButton.performClick()
        waitFor { activity.viewModel.mode.value == PdfMode.SEARCH_DONE_DIRECTION }
        // Next moves on to the hit at index 2, "Gamma needle".
        assertEquals(2, SearchTaskResult.empty!!.pageIndex)
        activity.binding.searchBarLayout.prevButton.performClick()
        // Prev goes back to index 1, and the displayed PageView must be page 1 before anything is
        // drawn.
        waitFor { SearchTaskResult.empty?.pageIndex == 1 && (activity.pdfViewer!!.displayedView as? PageView)?.page == 1 }
        // The page shown draws its hit, "needle" after "Beta " (24 pt at x 50), in the hit colour over it, until the search is left.
        fun hits() = mutableListOf<RectF>().also { drawn ->
            (activity.pdfViewer!!.displayedView as PageView).draw(object : Canvas() {
                // Records only rectangles drawn with this paint colour and ignores every other
                // draw call.
                override fun drawRect(l: Float, t: Float, r: Float, b: Float, paint: Paint) { if (paint.color == 0x66EA322E) drawn += RectF(l, t, r, b) }
            })
        }
        // Page coordinates times this scale give view coordinates for the bounds below.
        val scale = (activity.pdfViewer!!.displayedView as PageView).operateView!!.scale
        val hit = hits().single()
        // A loose check in scaled page units: left past 100, so after "Beta ", and vertically
        // between 60 and 110.
        assertTrue(hit.left > 100 * scale && hit.top > 60 * scale && hit.bottom < 110 * scale)
        // Back leaves search mode instead of closing the reader, and the reader stays on page 1.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.viewModel.mode.value == PdfMode.NORMAL && (activity.pdfViewer!!.displayedView as? PageView)?.page == 1 }
        // Once out of search mode, the page draws no hit.
        assertEquals(0, hits().size)
    }

    @Test fun lockedPdfOpensWithItsPasswordOnly() {
        val pdf = makePdf(File(Device.setUp(), "locked.pdf"), "Secret", "Two", password = "pw1")
        val activity = open(pdf)
        waitFor { ShadowDialog.getLatestDialog() is LockTypeDialog }
        // The viewer appears only after the dialog accepts the password.
        unlockAfterAWrongTry(ShadowDialog.getLatestDialog() as LockTypeDialog, "pw1")
        waitFor { activity.pdfViewer != null }
        assertEquals(2, activity.viewModel.pageCount)
        // Once open, the count shows before any page turn, with the seek bar.
        waitFor { activity.binding.pageNumberText.text.toString() == "1 / 2" }
        assertTrue(activity.binding.pageSeekbar.isShown)
    }

    @Test fun editGuideOkEntersEditAndRemovesTheMask() {
        val activity = open(makePdf(File(Device.setUp(), "guide.pdf"), "Guide"))
        val decor = activity.window.decorView as ViewGroup
        // The edit guide is a MaskView added directly to the decor view.
        waitFor { decor.children.any { it is MaskView } }
        // Tapping the guide's button, looked up by id in the decor, enters edit mode and removes
        // the mask.
        decor.findViewById<View>(R.id.button_0119)!!.performClick()
        waitFor { activity.viewModel.mode.value == PdfMode.EDIT }
        assertFalse(decor.children.any { it is MaskView })
    }

    @Test fun drawingAndHighlightSavedFromTheEditBarAreInTheFile() {
        val pdf = makePdf(File(Device.setUp(), "draw.pdf"), "Draw here")
        val activity = open(pdf)
        waitFor { (activity.pdfViewer?.displayedView as? PageView)?.operateView != null }
        // secondIconButton enters edit mode; the edit bar's rotateButton then selects drawing.
        activity.binding.secondIconButton.performClick()
        activity.binding.editLayout.rotateButton.performClick()
        waitFor { activity.pdfViewer!!.pdfMode == PdfMode.EDIT_DRAW }
        val viewer = activity.pdfViewer!!
        // One stroke, down at (100, 100), two moves to (200, 200), then up, fed straight to the
        // viewer's touch handling.
        listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 150f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 200f)
            .forEach { (action, x) -> viewer.onTouchEvent(MotionEvent.obtain(0, 0, action, x, x, 0)) }
        // redoContainer ends the drawing step and returns to EDIT with editing set.
        activity.binding.editTopLayout.redoContainer.performClick()
        waitFor { activity.viewModel.mode.value == PdfMode.EDIT && activity.viewModel.editing }
        // Highlight: a drag over the whole page selects its line.
        activity.binding.editLayout.deleteButton.performClick()
        waitFor { viewer.pdfMode == PdfMode.EDIT_HIGH_LIGHT }
        // A single scroll from the top-left corner to the bottom-right covers the whole page.
        viewer.onScroll(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0), MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, viewer.width.toFloat(), viewer.height.toFloat(), 0), 0f, 0f)
        pause()
        // This first tap ends the highlight step; the second tap leaves editing, after which the
        // file holds both annotations.
        activity.binding.editTopLayout.redoContainer.performClick()
        waitFor { activity.viewModel.mode.value == PdfMode.EDIT }
        pause()
        activity.binding.editTopLayout.redoContainer.performClick()
        waitFor { !activity.viewModel.editing }
        // Reads the saved file with PDFBox: page 0 must carry an Ink annotation, then a Highlight,
        // in that order.
        org.apache.pdfbox.Loader.loadPDF(pdf).use { assertEquals(listOf("Ink", "Highlight"), it.getPage(0).annotations.map { a -> a.subtype }) }
    }
}
