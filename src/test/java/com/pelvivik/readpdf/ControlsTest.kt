/*
 * Opens the app's screens one after another, as a user would, and collects every tappable view
 * that has no size or draws nothing; the test fails only at its end, listing them all. check walks
 * a view tree and adds to faults, while name and id label each faulty view. follow runs a tap,
 * waits until an activity start is asked for, builds that activity and checks it. The single test
 * first stores a PDF and a Word file, then visits the language screen, the main tabs and list
 * modes, the item dialog, the reader, the office viewer and each tool tile.
 */
package com.pelvivik.readpdf

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.databinding.ItemAppFileListCommonReBinding
import com.pelvivik.readpdf.start.AppStart
import com.pelvivik.readpdf.start.Device
import com.pelvivik.readpdf.view.language.LanguageActivity
import com.pelvivik.readpdf.view.main.FileListFragment
import com.pelvivik.readpdf.view.main.MainActivity
import com.pelvivik.readpdf.view.main.MainDocumentFragment
import com.pelvivik.readpdf.view.main.ReMainToolFragment
import com.pelvivik.readpdf.view.other.SplashActivity
import com.pelvivik.readpdf.view.pdf.PdfPreviewActivity
import com.pelvivik.readpdf.view.pdf.makePdf
import com.pelvivik.readpdf.view.pdf.pause
import com.pelvivik.readpdf.view.pdf.waitFor
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Every control a user taps on the main screens, the reader, the office viewer and the tools can be seen and reached. */
@RunWith(RobolectricTestRunner::class)
class ControlsTest {
    /**
     * One line per faulty control across all screens, so a single run reports every one of them.
     */
    private val faults = mutableListOf<String>()

    /**
     * Notes each visible, clickable view under [root] that measures 0 or shows no image, background or text; pages a
     * pager keeps beside the shown one lie beside the window and are left out.
     */
    private fun check(screen: String, root: View) {
        // The window's top view; its width is the right edge used to spot views lying outside the
        // window.
        val window = root.rootView
        // A container counts as showing something only if some visible child does, so a clickable
        // group holding only blank or hidden children is reported.
        fun shows(v: View): Boolean = v.background != null || (v as? ImageView)?.drawable != null ||
            (v as? TextView)?.text?.isNotBlank() == true || (v as? ViewGroup)?.children?.any { it.visibility == View.VISIBLE && shows(it) } == true
        fun walk(v: View) {
            val at = IntArray(2).also(v::getLocationInWindow)
            // Hidden views are skipped along with their children. A view of positive width lies
            // beside the window when its left edge is at or past the window width, or its right
            // edge is at or left of 0. With a window 1080 wide, a neighbour page at x 1080 is
            // skipped, while the page at x 0 is walked. A zero-width view is never skipped here,
            // so it gets reported.
            if (v.visibility != View.VISIBLE || v.width > 0 && (at[0] >= window.width || at[0] + v.width <= 0)) return
            // Only clickable views are judged, but the walk still descends into every visible
            // view.
            if (v.isClickable && (v.width == 0 || v.height == 0 || !shows(v))) faults += "$screen: ${name(v)} ${v.width}x${v.height}"
            (v as? ViewGroup)?.children?.forEach(::walk)
        }
        walk(root)
    }

    /** The view's id, else its field in the nearest binding that holds it, else its class. */
    private fun name(v: View): String = id(v) ?: generateSequence(v) { it.parent as? View }.firstNotNullOfOrNull { above ->
        DataBindingUtil.getBinding<ViewDataBinding>(above)?.let { b -> b.javaClass.fields.firstOrNull { it.get(b) === v }?.let { "${b.javaClass.simpleName}.${it.name}" } }
    } ?: v.javaClass.simpleName

    /**
     * A view without an id, or with one that has no resource entry, makes getResourceEntryName
     * throw; runCatching turns that into null so that name falls back.
     */
    private fun id(v: View) = runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    /**
     * Checks start at the content frame, so decor such as the status bar is left out.
     */
    private fun Activity.content() = findViewById<View>(android.R.id.content)!!

    /** Starts the activity that [tap] asks for, as the system would, and checks it once it has settled. */
    private fun follow(screen: String, tap: () -> Unit): Activity {
        tap()
        var next: Intent? = null
        // Idles the main looper up to 60 times, 500 ms each, so a start posted up to about 30 s
        // later is still caught; once an intent appears, idling stops.
        repeat(60) { if (next == null) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity } }
        // next!! fails the test if nothing was started within the wait.
        @Suppress("UNCHECKED_CAST") val type = Class.forName(next!!.component!!.className) as Class<Activity>
        // setup takes the activity through create, start, resume and visible, so its views are
        // laid out before the check.
        val activity = Robolectric.buildActivity(type, next).setup().get()
        pause(); pause()
        check(screen, activity.content())
        return activity
    }

    @Test fun everyControlShowsWithASize() {
        val storage = Device.setUp()
        makePdf(File(storage, "alpha.pdf"), "Alpha")
        // A one-paragraph Word document written with Apache POI gives the office viewer a real
        // .docx to open.
        XWPFDocument().use { d -> d.createParagraph().createRun().setText("memo"); File(storage, "memo.docx").outputStream().use(d::write) }
        // The cast fails the test unless launching lands on the language screen.
        val language = AppStart.launch() as LanguageActivity
        check("language", language.content())
        val main = follow("main") { language.binding.confirmButton.performClick() } as MainActivity
        val pdfs = main.supportFragmentManager.fragments.filterIsInstance<FileListFragment>()
            .first { it.arguments!!.getInt("fragment_main_type") == 0 && it.arguments!!.getInt("fragment_document_type") == 0 }
        var holder: RecyclerView.ViewHolder? = null
        // Rows bind only after the list loads, so waitFor retries. indexOfFirst gives -1 while
        // alpha.pdf is not listed, and no holder exists at -1.
        waitFor { holder = pdfs.binding.recyclerView.findViewHolderForAdapterPosition(pdfs.adapter.items.indexOfFirst { it.name == "alpha.pdf" }); holder != null }
        @Suppress("UNCHECKED_CAST") val alpha = (holder as DataBindingHolder<ItemAppFileListCommonReBinding>).binding
        // Each bottom tab is selected in menu order and the whole main content is checked.
        for (item in main.binding.bottomNavigation.menu.children) {
            main.binding.bottomNavigation.selectedItemId = item.itemId
            pause()
            check("main ${item.title}", main.content())
        }
        // Back on the home tab, the header and the PDF list are on screen for the steps below.
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_home
        pause()
        val header = main.supportFragmentManager.fragments.filterIsInstance<MainDocumentFragment>().first().binding.documentLayout
        // Each mode is entered, checked and left with back, so the next mode starts from the plain
        // list.
        for ((mode, button) in listOf("select" to pdfs.binding.actionImage, "search" to header.searchButton)) {
            button.performClick()
            pause()
            check("main $mode", main.content())
            main.onBackPressedDispatcher.onBackPressed()
            pause()
        }
        alpha.statusIcon.performClick()
        pause()
        // Only the bottom sheet view is checked; the dialog is then dismissed so it does not cover
        // the row tap that follows.
        ShadowDialog.getLatestDialog().let { check("more dialog", it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!); it.dismiss() }
        val reader = follow("reader") { alpha.root.performClick() } as PdfPreviewActivity
        // The search and edit buttons are tried only once pdfViewer has been set.
        waitFor { reader.pdfViewer != null }
        for ((mode, button) in listOf("search" to reader.binding.thirdIconButton, "edit" to reader.binding.secondIconButton)) {
            button.performClick()
            pause()
            check("reader $mode", reader.content())
            reader.onBackPressedDispatcher.onBackPressed()
        }
        reader.finish()
        // The office viewer, as it opens a document that another app hands over.
        val docx = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(File(storage, "memo.docx")), Device.types["docx"])
        // follow checks the activity the splash starts with this intent, not the splash itself.
        follow("office") { Robolectric.buildActivity(SplashActivity::class.java, docx).setup() }.finish()

        main.binding.bottomNavigation.selectedItemId = R.id.navigation_tool
        pause()
        val tools = main.supportFragmentManager.fragments.filterIsInstance<ReMainToolFragment>().first().binding
        with(tools) {
            // The keys only label lines in faults; the tile fields keep their own names.
            mapOf("settings" to layoutSplit, "premium" to iconView, "apps" to topLayout, "battery" to bottomLayout, "clean" to storageUsage,
                "recycle bin" to layoutConvert, "merge" to layoutMerge, "split" to layoutCompress, "unlock" to layoutFooter,
                "lock" to layoutPdfTool, "to image" to layoutEdit)
        }.forEach { (screen, tile) -> follow(screen) { tile.performClick() }.finish() }
        // Comparing with an empty list makes a failure print every collected fault at once.
        assertEquals(emptyList<String>(), faults)
    }
}
