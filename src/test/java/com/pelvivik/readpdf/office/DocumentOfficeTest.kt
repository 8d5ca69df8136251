/*
 * Robolectric tests that write small Word, Excel and PowerPoint files with Apache POI into the
 * storage root from Device.setUp, open each one in DocumentOfficeActivity and check the page
 * counter, the search highlight and the actions of the more menu. Every helper waits on the same
 * main-looper shadow. open starts the activity and runs a virtual second. tap clicks and then
 * waits out the click throttle. text and hit read the first TextView under panelFrame and where
 * its highlight begins. Each test calls Device.setUp before it writes a file, because setUp
 * empties the storage folder.
 */
package com.pelvivik.readpdf.office

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.entity.toFileModel
import com.pelvivik.readpdf.start.Device
import com.pelvivik.readpdf.view.office.DocumentOfficeActivity
import com.pelvivik.readpdf.view.other.SplashActivity
import org.apache.poi.xslf.usermodel.XMLSlideShow
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import app.battery.ViewClickAction

/** Word, Excel and PowerPoint files open in the office screen, show their counts, and are searched. */
@RunWith(RobolectricTestRunner::class)
class DocumentOfficeTest {
    /**
     * This is a getter, so each use asks for the shadow of the current main looper instead of
     * keeping one from construction.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * It writes sixty paragraphs, each ending in "needle", so the text spans several pages. The
     * first test expects the viewer to count 3 pages, and the search test needs a later match
     * after the first.
     */
    private fun docx(dir: File) = File(dir, "a.docx").also { f ->
        XWPFDocument().use { d -> repeat(60) { d.createParagraph().createRun().setText("line $it needle") }; f.outputStream().use(d::write) }
    }

    /**
     * It writes three sheets, each holding "needle n" in its first cell. The first test expects
     * one page per sheet, which reads as "1 / 3".
     */
    private fun xlsx(dir: File) = File(dir, "b.xlsx").also { f ->
        XSSFWorkbook().use { w -> repeat(3) { w.createSheet("s$it").createRow(0).createCell(0).setCellValue("needle $it") }; f.outputStream().use(w::write) }
    }

    /**
     * It writes two slides, each with one text box, which the first test expects to read as "1 /
     * 2".
     */
    private fun pptx(dir: File) = File(dir, "c.pptx").also { f ->
        XMLSlideShow().use { s -> repeat(2) { s.createSlide().createTextBox().text = "needle $it" }; f.outputStream().use(s::write) }
    }

    private fun open(file: File): DocumentOfficeActivity {
        // The activity reads its file from the "file_model" extra, and toFileModel turns the File
        // into that parcelable.
        val intent = Intent(RuntimeEnvironment.getApplication(), DocumentOfficeActivity::class.java).putExtra("file_model", file.toFileModel())
        // setup() runs create, start and resume. Running the looper for one virtual second lets
        // posted work, such as loading the document, finish before the caller reads any views.
        return Robolectric.buildActivity(DocumentOfficeActivity::class.java, intent).setup().get().also { looper.idleFor(Duration.ofSeconds(1)) }
    }

    /** Taps [v] and lets the screen's click throttle and the next frames pass. */
    private fun tap(v: View) { v.performClick(); looper.idleFor(Duration.ofMillis(600)); Thread.sleep(510) }

    /**
     * This is a depth-first search that returns the first TextView it finds. It returns null for a
     * view tree with no TextView, and the `!!` in the callers then throws.
     */
    private fun text(v: View): TextView? = v as? TextView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { text(g.getChildAt(it)) } }

    /**
     * It returns the start offset of the single highlight, or -1 when there is none. singleOrNull
     * also gives -1 when two or more spans exist.
     */
    private fun hit(a: DocumentOfficeActivity): Int {
        // The cast throws if the panel's text is not a Spannable, so the rendered document is
        // expected to carry its highlight as a span.
        val s = text(a.binding.panelFrame)!!.text as Spannable
        return s.getSpans(0, s.length, BackgroundColorSpan::class.java).singleOrNull()?.let { s.getSpanStart(it) } ?: -1
    }

    @Test fun opensEachTypeWithItsCount() {
        val dir = Device.setUp()
        // Each file is paired with the page count its viewer is expected to show.
        for ((file, count) in listOf(docx(dir) to 3, xlsx(dir) to 3, pptx(dir) to 2)) {
            val a = open(file)
            // The file name is the assertion message, so a failure says which of the three types
            // broke.
            assertTrue(file.name, text(a.binding.panelFrame)!!.text.contains("needle"))
            // For example, the pptx pair gives the string "1 / 2": page one of the two slides.
            assertEquals(file.name, "1 / $count", a.binding.pageCountText.text.toString())
        }
    }

    @Test fun opensFromListRowAndFromViewIntent() {
        val dir = Device.setUp()
        val file = pptx(dir)
        // A bare Activity hosts the click action so that the intent it starts is recorded on that
        // activity's shadow.
        val main = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ViewClickAction(0, file.toFileModel(), main)(true)
        // nextStartedActivity removes and returns the oldest intent that main started.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(DocumentOfficeActivity::class.java.name, started.component?.className)
        assertEquals(file.path, started.getParcelableExtra<FileModel>("file_model")!!.filePath)

        // This is the VIEW intent another app would send for a pptx file, with its MIME type set.
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/vnd.openxmlformats-officedocument.presentationml.presentation")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, view).setup().get()
        var next: Intent? = null
        // It waits up to 30 virtual seconds. A second with no start continues the loop, any other
        // started activity is read and dropped, and the loop stops at DocumentOfficeActivity.
        // Starts are read from the application's shadow, not from the splash activity's.
        for (i in 0 until 30) { looper.idleFor(Duration.ofSeconds(1)); next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: continue; if (next.component?.className == DocumentOfficeActivity::class.java.name) break }
        assertEquals(DocumentOfficeActivity::class.java.name, next?.component?.className)
        // The splash is expected to finish once it has handed the file on.
        assertTrue(splash.isFinishing)
    }

    @Test fun findsForwardAndBackwardAndClears() {
        val a = open(docx(Device.setUp()))
        // The test relies on the first tap on shareIcon opening the query input, pageInput, and on
        // the second tap, after the query is typed, running the search.
        tap(a.binding.shareIcon)
        a.binding.pageInput.setText("needle")
        // A short wait lets work posted from the text change run before the search tap.
        looper.idleFor(Duration.ofMillis(100))
        tap(a.binding.shareIcon)
        val first = hit(a)
        // A result of -1 would mean no highlight, so a positive offset shows that the search
        // matched.
        assertTrue(first > 0)
        // In this screen zoomOutIcon steps to the next match and zoomInIcon back to the previous
        // one, so the offsets must rise and then return to the first.
        tap(a.binding.zoomOutIcon)
        val second = hit(a)
        assertTrue(second > first)
        tap(a.binding.zoomInIcon)
        assertEquals(first, hit(a))
        // Back with a search open is expected to clear the highlight and keep the screen open, not
        // finish it.
        a.onBackPressedDispatcher.onBackPressed()
        looper.idle()
        assertEquals(-1, hit(a))
        assertTrue(!a.isFinishing)
    }

    @Test fun goToPageFromMenuShowsThatPage() {
        val a = open(docx(Device.setUp()))
        // It jumps to page 3 and then to page 2, so the second jump goes backwards.
        for (page in listOf(3, 2)) {
            tap(a.binding.pageIcon)
            // Tapping pageIcon builds moreDialog. Its binding is cast to
            // DialogDocumentMoreBinding, and here renameLayout is the row that opens
            // EnterPageNumberDialog.
            tap((a.moreDialog!!.binding as com.pelvivik.readpdf.databinding.DialogDocumentMoreBinding).renameLayout)
            val go = ShadowDialog.getLatestDialog() as com.pelvivik.readpdf.dialog.EnterPageNumberDialog
            go.binding.pageNumberInput.setText("$page")
            tap(go.binding.readButton)
            // The counter is expected to read "3 / 3" and then "2 / 3".
            assertEquals("$page / 3", a.binding.pageCountText.text.toString())
        }
    }

    @Test fun sharesAndShowsDetailsFromMenu() {
        val a = open(xlsx(Device.setUp()))
        tap(a.binding.pageIcon)
        // The same dialog instance serves both taps, so the share row must leave it usable for the
        // properties row.
        val more = a.moreDialog!!
        tap((more.binding as com.pelvivik.readpdf.databinding.DialogDocumentMoreBinding).shareLayout)
        val share = shadowOf(a).nextStartedActivity
        // Sharing goes through the system chooser, not straight to an app.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        tap((more.binding as com.pelvivik.readpdf.databinding.DialogDocumentMoreBinding).propertiesLayout)
        assertTrue(ShadowDialog.getLatestDialog() is com.pelvivik.readpdf.dialog.DocumentDetailDialog)
    }
}
