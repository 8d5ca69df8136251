/*
 * Drives MainActivity under Robolectric against real files. setUp makes a fresh storage root,
 * empties the database, writes two one-page PDFs with PDFBox, starts the activity and waits until
 * the list shows them and the view model's coroutines are idle. Tests tap rows, menus and dialogs,
 * then check files on disk, DAO rows, started intents and drawn rows. Helpers find the
 * FileListFragment for a (main, type) pair, poll the main looper until a condition holds, and find
 * a drawn row by its text.
 */
package com.pelvivik.readpdf.view.main

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.App
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.MainEnum
import com.pelvivik.readpdf.data.enums.SortType
import com.pelvivik.readpdf.data.local.AppDatabase
import com.pelvivik.readpdf.databinding.DialogTrashDeleteBinding
import com.pelvivik.readpdf.databinding.ItemAppFileListCommonReBinding
import com.pelvivik.readpdf.databinding.ItemTrashListBinding
import com.pelvivik.readpdf.dialog.AuthorizationRequestDialog
import com.pelvivik.readpdf.dialog.ConfirmDeleteDialog
import com.pelvivik.readpdf.dialog.DocumentMoreDialog
import com.pelvivik.readpdf.dialog.RecoverySuccessDialog
import com.pelvivik.readpdf.dialog.RenameDialog
import com.pelvivik.readpdf.dialog.RestoreDeleteDialog
import com.pelvivik.readpdf.dialog.SortDialog
import com.pelvivik.readpdf.dialog.TrashDeleteDialog
import com.pelvivik.readpdf.ext.getFileModel
import com.pelvivik.readpdf.start.Device
import com.pelvivik.readpdf.view.office.DocumentOfficeActivity
import com.pelvivik.readpdf.view.pdf.PdfPreviewActivity
import com.pelvivik.readpdf.view.recyclebin.RecycleBinActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The main screen's document jobs, on the documents the test puts on the device's storage. */
@RunWith(RobolectricTestRunner::class)
class DocumentsTest {
    /**
     * Storage root returned by Device.setUp; every test file is written under it.
     */
    private lateinit var root: File
    /**
     * The activity under test, built in setUp and rebuilt by the permission test.
     */
    private lateinit var main: MainActivity

    @Before fun setUp() {
        root = Device.setUp()
        // The app's database outlives a test in the same process: each test starts with it empty.
        io { AppDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }
        // Two real PDFs; the lists also hold a Demo.pdf that the tests never write.
        pdf("alpha.pdf"); pdf("beta.pdf")
        main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createMainIntent(RuntimeEnvironment.getApplication())).setup().get()
        // The start-up loads write each row's bookmark flag in place: let them end too.
        waitFor { list().any { it.name == "alpha.pdf" } && main.viewModel.viewModelScope.coroutineContext.job.children.none { it.isActive } }
    }

    /**
     * PDFBox saves a valid one-page document, so the file parses as a PDF rather than being empty
     * bytes.
     */
    private fun pdf(name: String) = File(root, name).also { f -> PDDocument().use { it.addPage(PDPage()); it.save(f) } }

    /**
     * Matches the fragment arguments to a main page (0 home, 1 recent, 2 bookmarks in these tests)
     * and a document tab. first throws while that page does not exist yet, and row catches that
     * with runCatching.
     */
    private fun pdfPage(main: Int = 0, type: Int = 0) = this.main.supportFragmentManager.fragments.filterIsInstance<FileListFragment>()
        .first { it.arguments!!.getInt("fragment_main_type") == main && it.arguments!!.getInt("fragment_document_type") == type }

    /**
     * Items with an empty name are dropped, so only file entries are compared.
     */
    private fun list(main: Int = 0) = pdfPage(main).adapter.items.filter { it.name.isNotEmpty() }

    private fun file(name: String) = list().first { it.name == name }

    /**
     * Gathers the text of every TextView in a view tree, depth first, so a row or dialog can be
     * checked for a shown name.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Up to 400 rounds. Each round advances the main looper by 100 ms and runs what is due, checks
     * the condition, then sleeps 50 ms of real time so IO threads can progress. The worst case is
     * about 40 s of looper time and 20 s of real sleep before it throws.
     */
    private fun waitFor(what: () -> Boolean) {
        repeat(400) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); if (what()) return; Thread.sleep(50) }
        throw AssertionError("timed out")
    }

    /** The documents tab: its search bar and results, its type tabs and their pages. */
    private fun documents() = main.supportFragmentManager.fragments.filterIsInstance<MainDocumentFragment>().first().binding.documentLayout

    /** The row that shows [name] in the list of page ([m], [type]) (or in [rows]), scrolled to and drawn, its animations over. */
    private fun row(name: String, m: Int = 0, type: Int = 0, rows: () -> RecyclerView? = { runCatching { pdfPage(m, type) }.getOrNull()?.binding?.recyclerView }): ItemAppFileListCommonReBinding {
        // Set inside the polling lambda once a laid-out child shows the name.
        var found: ItemAppFileListCommonReBinding? = null
        waitFor {
            // A missing page or a list that is still animating fails this round, so a row is never
            // taken mid-animation.
            val list = rows()?.takeIf { !it.isAnimating } ?: return@waitFor false
            // Only children the RecyclerView has laid out are searched. If the name is off screen,
            // the next statement scrolls to its adapter position and a later round finds the row.
            found = (0 until list.childCount).mapNotNull { (list.getChildViewHolder(list.getChildAt(it)) as? DataBindingHolder<*>)?.binding as? ItemAppFileListCommonReBinding }
                .firstOrNull { texts(it.root).contains(name) }
            (list.adapter as ReFileAdAdapter).items.indexOfFirst { it.name == name }.takeIf { found == null && it >= 0 }?.let { list.scrollToPosition(it) }
            found != null
        }
        // waitFor returns only after found is set, and otherwise throws, so the non-null assertion
        // holds.
        return found!!
    }

    /** The next activity the main screen starts. */
    private fun started(): Intent {
        var next: Intent? = null
        // Robolectric's nextStartedActivity removes the intent it returns, so each call to started
        // consumes one start.
        waitFor { next = shadowOf(main).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * Runs the block on an IO thread and blocks until it returns, so database calls stay off the
     * main thread the test runs on.
     */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun <T> dialog(): T {
        // Lets 300 ms of main-looper time pass so that a dialog opened by a click is showing. The
        // cast is unchecked, so a wrong dialog type fails only at the caller.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        @Suppress("UNCHECKED_CAST") return ShadowDialog.getLatestDialog() as T
    }

    @Test fun browseListsPdfsOnTheirTab() {
        // This Word file must stay off the PDF tab (tab 0).
        File(root, "memo.docx").writeBytes(ByteArray(10))
        waitFor { texts(pdfPage().requireView()).contains("alpha.pdf") }
        assertEquals(setOf("alpha.pdf", "beta.pdf", "Demo.pdf"), list().map { it.name }.toSet())
    }

    @Test fun rowTapOpensPdfsInTheReaderAndOfficeFilesInTheOfficeViewer() {
        listOf("memo.docx", "sheet.xlsx", "slides.pptx").forEach { File(root, it).writeBytes(ByteArray(10)) }
        // Reloads the lists so the three Office files written after start-up show up.
        main.viewModel.refreshList(null)
        val viewers = listOf("beta.pdf" to PdfPreviewActivity::class.java, "memo.docx" to DocumentOfficeActivity::class.java,
            "sheet.xlsx" to DocumentOfficeActivity::class.java, "slides.pptx" to DocumentOfficeActivity::class.java)
        // The tab index doubles as the document type: 0 PDF, 1 Word, 2 Excel, 3 PowerPoint, so row
        // looks on the page of the same type.
        viewers.forEachIndexed { tab, (name, viewer) ->
            documents().viewPager.currentItem = tab
            row(name, type = tab).root.performClick()
            val open = started()
            assertEquals(viewer.name, open.component!!.className)
            // The started intent carries a file model whose path must be the file on storage.
            assertEquals(File(root, name).path, open.getFileModel().filePath)
            // The interstitial before a file skips a second request within 500 ms.
            Thread.sleep(600)
        }
    }

    @Test fun renameFromMoreMenuShowsAtOnceOnEveryPage() {
        // Gives alpha.pdf a view record so that it also appears on the Recent page (main 1).
        main.viewModel.recordView(file("alpha.pdf"))
        waitFor { io { main.viewModel.documentDaoLazy.value.getAll().isNotEmpty() } }
        // The recent page has drawn its rows before the rename.
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_recent
        // Waiting for the row makes the Recent page build and draw it, so the rename must update a
        // list that is already showing.
        row("alpha.pdf", 1)
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_home
        // statusIcon opens the row's DocumentMoreDialog, and its editLayout leads to renaming.
        row("alpha.pdf").statusIcon.performClick()
        dialog<DocumentMoreDialog>().binding.editLayout.performClick()
        val rename = dialog<RenameDialog>()
        rename.binding.nameEdit.setText("gamma")
        rename.binding.confirmButton.performClick()
        waitFor { File(root, "gamma.pdf").exists() }
        assertFalse(File(root, "alpha.pdf").exists())
        // The view record moved: none is left under the old path.
        assertEquals(listOf(File(root, "gamma.pdf").path), io { main.viewModel.documentDaoLazy.value.getAll().map { it.path } })
        row("gamma.pdf").root.performClick()
        assertEquals(File(root, "gamma.pdf").path, started().getFileModel().filePath)
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_recent
        // Recent shows the new name without any reload started by the test.
        row("gamma.pdf", 1)
    }

    @Test fun renameRefusesAnEmptyNameAndATakenOne() {
        main.viewModel.selectedFile = file("alpha.pdf")
        // Opens the RenameDialog for selectedFile.
        main.onPrint()
        val empty = dialog<RenameDialog>()
        empty.binding.nameEdit.setText("")
        // Runs the main-looper work queued by setText before the button state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertFalse(empty.binding.confirmButton.isEnabled)
        empty.dismiss()
        // Kept to prove that the taken name leaves beta.pdf's content unchanged.
        val beta = File(root, "beta.pdf").readBytes()
        main.onPrint()
        val rename = dialog<RenameDialog>()
        rename.binding.nameEdit.setText("beta")
        rename.binding.confirmButton.performClick()
        // Gives any background rename 500 ms and then runs pending main work, so a rename that
        // went through would show before the checks.
        Thread.sleep(500); shadowOf(Looper.getMainLooper()).idle()
        assertTrue(File(root, "alpha.pdf").exists())
        assertTrue(beta.contentEquals(File(root, "beta.pdf").readBytes()))
    }

    @Test fun shareFromMoreMenuSendsTheFileUri() {
        main.viewModel.selectedFile = file("alpha.pdf")
        // The started intent is a chooser that wraps the send intent under EXTRA_INTENT.
        main.onAddToCloud()
        val chooser = shadowOf(main).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The file goes out as a content URI whose authority is the package name, not as a file
        // path.
        assertEquals("content", uri.scheme)
        assertEquals(main.packageName, uri.authority)
        assertEquals("alpha.pdf", uri.lastPathSegment)
    }

    @Test fun detailsShowTheFile() {
        main.viewModel.selectedFile = file("alpha.pdf")
        // Opens a details dialog; its window text must include the file name.
        main.onShare()
        val detail = dialog<android.app.Dialog>()
        assertTrue(texts(detail.window!!.decorView).contains("alpha.pdf"))
    }

    @Test fun bookmarkEntryOfTheMoreMenuShowsAndTogglesTheBookmark() {
        val path = File(root, "alpha.pdf").path
        // Two rounds: the first tap bookmarks the file and the second removes the bookmark, each
        // checked through the bookmarks DAO by path.
        for (bookmarked in listOf(true, false)) {
            row("alpha.pdf").statusIcon.performClick()
            val more = dialog<DocumentMoreDialog>()
            // The menu's bookmark entry must be visible before it is tapped.
            assertTrue(more.binding.menuIcon.isShown)
            more.binding.menuIcon.performClick()
            more.dismiss()
            waitFor { (io { main.viewModel.bookmarksDaoLazy.value.findByPath(path) } != null) == bookmarked }
            // The same row's more button takes a second tap only 500 ms after the first.
            Thread.sleep(600)
        }
    }

    @Test fun openingRecordsAViewForRecent() {
        for (name in listOf("alpha.pdf", "beta.pdf")) {
            val path = File(root, name).path
            // Both the document record and a view-log entry must exist for the path before the
            // next file is recorded.
            main.viewModel.recordView(file(name))
            waitFor { io { main.viewModel.documentDaoLazy.value.findByPath(path) != null && main.viewModel.viewLogDaoLazy.value.getLogsByPath(path).isNotEmpty() } }
        }
        // The record and the log are written apart from the list's reload: back from the reader, the screen reloads.
        main.viewModel.refreshList(null)
        // The Recent page (main 1) must show both files as viewed.
        waitFor { list(1).filter { !it.isUnviewed }.map { it.name }.toSet() == setOf("alpha.pdf", "beta.pdf") }
        // The view model's VIEWED cache must also hold both files.
        waitFor { (main.viewModel.cacheMap[MainEnum.VIEWED]?.value as List<*>?)?.map { (it as FileModel).name }?.toSet() == setOf("alpha.pdf", "beta.pdf") }
    }

    @Test fun searchFindsByNameFromTheKeyboardAndTheButtonAndOpensAResult() {
        val page = documents()
        // Opening search hides the type tabs and shows the result list in their place.
        page.searchButton.performClick()
        waitFor { page.searchEdit.isShown && page.recyclerView.isShown && !page.tabLayout.isShown }
        page.searchEdit.setText("bet")
        // The first search goes through the keyboard's search action.
        page.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { main.viewModel.fileListData.value?.map { it.name } == listOf("beta.pdf") }
        page.searchEdit.setText("alp")
        // The search button takes a second tap only 500 ms after the first.
        Thread.sleep(600)
        // The second search goes through the button, with the text already changed to "alp".
        page.searchButton.performClick()
        waitFor { main.viewModel.fileListData.value?.map { it.name } == listOf("alpha.pdf") }
        // The result row lives in the search RecyclerView, not in a FileListFragment, so rows is
        // passed explicitly.
        row("alpha.pdf") { page.recyclerView }.root.performClick()
        assertEquals(File(root, "alpha.pdf").path, started().getFileModel().filePath)
    }

    @Test fun sortDialogOrdersTheList() {
        // placeholderImage opens this page's SortDialog.
        pdfPage().binding.placeholderImage.performClick()
        val sort = dialog<SortDialog>()
        // Calls the dialog's callback directly. The expected order (beta, alpha, Demo) fits a
        // case-sensitive descending compare, where 'D' (68) sorts below 'a' (97).
        sort.onSortSelected!!(SortType.SORT_NAME_Z2A)
        waitFor { list().map { it.name } == listOf("beta.pdf", "alpha.pdf", "Demo.pdf") }
    }

    @Test fun selectAllSharesEveryFileAndNoAdSlot() {
        // Enters select mode; the documents bar's moreButton then picks every row.
        pdfPage().binding.actionImage.performClick()
        waitFor { documents().moreButton.isShown }
        documents().moreButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // confirmText on the multi-operate bar shares all picked files in one send intent.
        main.binding.multiOperate.confirmText.performClick()
        val send = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // Sorted, so the order of picking does not matter. Exactly three URIs means no entry was
        // added for a non-file item.
        assertEquals(listOf("Demo.pdf", "alpha.pdf", "beta.pdf"), uris.map { it.lastPathSegment!! }.sorted())
    }

    @Test fun rowTapsInSelectModePickAndUnpickTheRowsToDelete() {
        // In select mode, row taps pick rows instead of opening files.
        pdfPage().binding.actionImage.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        row("alpha.pdf").root.performClick()
        row("beta.pdf").root.performClick()
        // A second tap on the same row, 500 ms later, unpicks it.
        Thread.sleep(600)
        row("beta.pdf").root.performClick()
        // None of the taps started a viewer.
        assertNull(shadowOf(main).nextStartedActivity)
        // createdFromResId shows which drawable each select icon holds: alpha picked, beta
        // unpicked.
        assertEquals(listOf(R.drawable.ic_check_on, R.drawable.ic_check_off), listOf("alpha.pdf", "beta.pdf").map { shadowOf(row(it).selectIcon.drawable).createdFromResId })
        // cancelText on the multi-operate bar opens the delete dialog for the picked rows.
        main.binding.multiOperate.cancelText.performClick()
        (dialog<TrashDeleteDialog>().binding as DialogTrashDeleteBinding).deleteButton.performClick()
        // Delete, as opposed to recycle, removes alpha.pdf outright; the checks below show that
        // beta stayed and that alpha did not go to Trash.
        waitFor { !File(root, "alpha.pdf").exists() && list().map { it.name }.toSet() == setOf("beta.pdf", "Demo.pdf") }
        assertTrue(File(root, "beta.pdf").exists())
        assertFalse(File(main.filesDir, "Trash/alpha.pdf").exists())
    }

    @Test fun trashThenRestoreOneAndDeleteOneInRecycleBin() {
        // The recycle choice moves both files into filesDir/Trash instead of deleting them.
        main.deleteFiles(arrayListOf(file("alpha.pdf"), file("beta.pdf")))
        (dialog<TrashDeleteDialog>().binding as DialogTrashDeleteBinding).recycleButton.performClick()
        val trash = File(main.filesDir, "Trash")
        waitFor { !File(root, "alpha.pdf").exists() && File(trash, "alpha.pdf").exists() && File(trash, "beta.pdf").exists() }
        // The recycle bin must list exactly the two moved files.
        val bin = Robolectric.buildActivity(RecycleBinActivity::class.java).setup().get()
        waitFor { bin.trashListAdapter.items.size == 2 }
        // Sorted by name, so alpha and beta are told apart.
        val (alpha, beta) = bin.trashListAdapter.items.sortedBy { it.name }
        // Rows keep their size shown; the selection mark shows in edit mode, set on picked rows.
        fun marks(): List<Pair<Int, Boolean>> {
            val list = bin.binding.trashList
            fun rows() = (0 until list.childCount).map { DataBindingUtil.getBinding<ItemTrashListBinding>(list.getChildAt(it))!! }
            waitFor { list.childCount == 2 && rows().none { it.hasPendingBindings() } }
            return rows().onEach { assertEquals(View.VISIBLE, it.nameText.visibility) }.map { it.iconImage.visibility to it.iconImage.isSelected }
        }
        // Outside edit mode, the mark is hidden and unselected on both rows.
        assertEquals(List(2) { View.GONE to false }, marks())
        // After two emptyImage clicks, both rows show their mark as selected.
        bin.onClick(bin.binding.emptyImage); bin.onClick(bin.binding.emptyImage)
        assertEquals(List(2) { View.VISIBLE to true }, marks())
        // Back leaves edit mode and clears the picks instead of closing the bin.
        bin.onBackPressedDispatcher.onBackPressed()
        assertEquals(List(2) { View.GONE to false }, marks())
        bin.openRestoreDeleteDialog(alpha)
        // nameLayout restores alpha.pdf to the storage root, and a RecoverySuccessDialog follows.
        dialog<RestoreDeleteDialog>().binding.nameLayout.performClick()
        waitFor { File(root, "alpha.pdf").exists() && ShadowDialog.getLatestDialog() is RecoverySuccessDialog }
        ShadowDialog.getLatestDialog().dismiss()
        bin.openRestoreDeleteDialog(beta)
        // actionLayout, confirmed in ConfirmDeleteDialog, deletes beta from Trash without
        // restoring it.
        dialog<RestoreDeleteDialog>().binding.actionLayout.performClick()
        dialog<ConfirmDeleteDialog>().binding.confirmButton.performClick()
        waitFor { !File(trash, "beta.pdf").exists() && bin.trashListAdapter.items.isEmpty() }
        assertFalse(File(root, "beta.pdf").exists())
    }

    @Test fun starOnARowShowsAtOnceOnTheBookmarksPage() {
        // The star (checkIcon) bookmarks the row's file directly, with no menu.
        row("alpha.pdf").checkIcon.performClick()
        row("beta.pdf").checkIcon.performClick()
        waitFor { io { main.viewModel.bookmarksDaoLazy.value.getAll().size } == 2 }
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_bookmarks
        // The Bookmarks page (main 2) shows both files without a reload started by the test.
        row("alpha.pdf", 2); row("beta.pdf", 2)
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_home
        // The same star takes a second tap only 500 ms after the first.
        Thread.sleep(600)
        // A second tap on alpha's star removes its bookmark, so only beta stays listed.
        row("alpha.pdf").checkIcon.performClick()
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_bookmarks
        waitFor { list(2).map { it.name } == listOf("beta.pdf") }
    }

    @Test fun emptyTabShowsTheNoFilesView() {
        // Tab 1 has no files here, since setUp writes only PDFs.
        main.supportFragmentManager.fragments.filterIsInstance<MainDocumentFragment>().first().binding.documentLayout.viewPager.currentItem = 1
        // First the adapter reports its empty state, then the recycler shows the no_files text.
        waitFor { pdfPage(0, 1).adapter.displayEmptyView() }
        waitFor { main.getString(R.string.no_files) in texts(pdfPage(0, 1).binding.recyclerView) && pdfPage(0, 1).binding.recyclerView.isShown }
    }

    @Test fun withoutPermissionThePagesAskForItUntilGranted() {
        val app = RuntimeEnvironment.getApplication()
        // Refuses this app both the all-files app op and the read permission.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ERRORED)
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Rebuilt after the change so that start-up sees both refused.
        main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createMainIntent(app)).setup().get()
        waitFor { ShadowDialog.getLatestDialog() is AuthorizationRequestDialog && pdfPage().binding.noPermissionLayout.root.isShown }
        // Only the read permission is granted; the app op stays errored.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // After the grant, the view model flags permission as granted and MainActivity is started
        // again.
        pdfPage().binding.noPermissionLayout.grantButton.performClick()
        waitFor { main.viewModel.permissionGrantedData.value == true }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
