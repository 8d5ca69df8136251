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
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.App
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.MainEnum
import com.pelvivik.readpdf.data.enums.MainModel
import com.pelvivik.readpdf.data.enums.SortType
import com.pelvivik.readpdf.data.local.AppDatabase
import com.pelvivik.readpdf.databinding.DialogTrashDeleteBinding
import com.pelvivik.readpdf.databinding.ItemAppFileListCommonReBinding
import com.pelvivik.readpdf.dialog.AuthorizationRequestDialog
import com.pelvivik.readpdf.dialog.ConfirmDeleteDialog
import com.pelvivik.readpdf.dialog.RecoverySuccessDialog
import com.pelvivik.readpdf.dialog.RenameDialog
import com.pelvivik.readpdf.dialog.RestoreDeleteDialog
import com.pelvivik.readpdf.dialog.SortDialog
import com.pelvivik.readpdf.dialog.TrashDeleteDialog
import com.pelvivik.readpdf.start.Device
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The main screen's document jobs, on PDFs the test puts on the device's storage. */
@RunWith(RobolectricTestRunner::class)
class DocumentsTest {
    private lateinit var root: File
    private lateinit var main: MainActivity

    @Before fun setUp() {
        root = Device.setUp()
        // The app's database outlives a test in the same process: each test starts with it empty.
        io { AppDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables() }
        pdf("alpha.pdf"); pdf("beta.pdf")
        main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createMainIntent(RuntimeEnvironment.getApplication())).setup().get()
        // The start-up loads write each row's bookmark flag in place: let them end too.
        waitFor { list().any { it.name == "alpha.pdf" } && main.viewModel.viewModelScope.coroutineContext.job.children.none { it.isActive } }
    }

    private fun pdf(name: String) = File(root, name).also { f -> PDDocument().use { it.addPage(PDPage()); it.save(f) } }

    private fun pdfPage(main: Int = 0, type: Int = 0) = this.main.supportFragmentManager.fragments.filterIsInstance<FileListFragment>()
        .first { it.arguments!!.getInt("fragment_main_type") == main && it.arguments!!.getInt("fragment_document_type") == type }

    private fun list(main: Int = 0) = pdfPage(main).adapter.items.filter { it.name.isNotEmpty() }

    private fun file(name: String) = list().first { it.name == name }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(what: () -> Boolean) {
        repeat(400) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); if (what()) return; Thread.sleep(50) }
        throw AssertionError("timed out")
    }

    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun <T> dialog(): T {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        @Suppress("UNCHECKED_CAST") return ShadowDialog.getLatestDialog() as T
    }

    @Test fun browseListsPdfsOnTheirTab() {
        File(root, "memo.docx").writeBytes(ByteArray(10))
        waitFor { texts(pdfPage().requireView()).contains("alpha.pdf") }
        assertEquals(setOf("alpha.pdf", "beta.pdf", "Demo.pdf"), list().map { it.name }.toSet())
    }

    @Test fun renameFromMoreMenuRenamesOnDisk() {
        main.viewModel.selectedFile = file("alpha.pdf")
        main.onPrint()
        val rename = dialog<RenameDialog>()
        rename.binding.nameEdit.setText("gamma")
        rename.binding.confirmButton.performClick()
        waitFor { File(root, "gamma.pdf").exists() }
        assertFalse(File(root, "alpha.pdf").exists())
    }

    @Test fun renameRefusesAnEmptyNameAndATakenOne() {
        main.viewModel.selectedFile = file("alpha.pdf")
        main.onPrint()
        val empty = dialog<RenameDialog>()
        empty.binding.nameEdit.setText("")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertFalse(empty.binding.confirmButton.isEnabled)
        empty.dismiss()
        val beta = File(root, "beta.pdf").readBytes()
        main.onPrint()
        val rename = dialog<RenameDialog>()
        rename.binding.nameEdit.setText("beta")
        rename.binding.confirmButton.performClick()
        Thread.sleep(500); shadowOf(Looper.getMainLooper()).idle()
        assertTrue(File(root, "alpha.pdf").exists())
        assertTrue(beta.contentEquals(File(root, "beta.pdf").readBytes()))
    }

    @Test fun shareFromMoreMenuSendsTheFileUri() {
        main.viewModel.selectedFile = file("alpha.pdf")
        main.onAddToCloud()
        val chooser = shadowOf(main).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        assertEquals(main.packageName, uri.authority)
        assertEquals("alpha.pdf", uri.lastPathSegment)
    }

    @Test fun detailsShowTheFile() {
        main.viewModel.selectedFile = file("alpha.pdf")
        main.onShare()
        val detail = dialog<android.app.Dialog>()
        assertTrue(texts(detail.window!!.decorView).contains("alpha.pdf"))
    }

    @Test fun bookmarkFromMoreMenuListsAndUnlistsFile() {
        val path = File(root, "alpha.pdf").path
        main.viewModel.selectedFile = file("alpha.pdf")
        main.onMove(); main.onDismiss()
        waitFor { io { main.viewModel.bookmarksDaoLazy.value.findByPath(path) } != null }
        main.viewModel.loadFileList(MainEnum.BOOKMARKS)
        waitFor { (main.viewModel.cacheMap[MainEnum.BOOKMARKS]?.value as List<*>?)?.size == 1 }
        main.onMove(); main.onDismiss()
        waitFor { io { main.viewModel.bookmarksDaoLazy.value.findByPath(path) } == null }
    }

    @Test fun openingRecordsAViewForRecent() {
        val path = File(root, "alpha.pdf").path
        main.viewModel.recordView(file("alpha.pdf"))
        waitFor { io { main.viewModel.documentDaoLazy.value.findByPath(path) != null && main.viewModel.viewLogDaoLazy.value.getLogsByPath(path).isNotEmpty() } }
        // The record and the log are written apart from the list's reload: back from the reader, the screen reloads.
        main.viewModel.refreshList(null)
        waitFor { list(1).firstOrNull { it.name == "alpha.pdf" }?.valid == false }
    }

    @Test fun searchFindsByNameFromTheKeyboardAndTheButton() {
        val page = main.supportFragmentManager.fragments.filterIsInstance<MainDocumentFragment>().first().binding.documentLayout
        main.viewModel.setMode(MainModel.SEARCH)
        page.searchEdit.setText("bet")
        page.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { main.viewModel.fileListData.value?.map { it.name } == listOf("beta.pdf") }
        page.searchEdit.setText("alp")
        page.searchButton.performClick()
        waitFor { main.viewModel.fileListData.value?.map { it.name } == listOf("alpha.pdf") }
    }

    @Test fun sortDialogOrdersTheList() {
        pdfPage().binding.placeholderImage.performClick()
        val sort = dialog<SortDialog>()
        sort.onSortSelected!!(SortType.SORT_NAME_Z2A)
        waitFor { list().map { it.name } == listOf("beta.pdf", "alpha.pdf", "Demo.pdf") }
    }

    @Test fun selectedRowsAreSharedTogether() {
        main.viewModel.setMode(MainModel.SELECT)
        list().forEach { it.pinned = true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        main.binding.multiOperate.confirmText.performClick()
        val send = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(3, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.size)
    }

    @Test fun selectedRowsAreDeletedTogether() {
        main.viewModel.setMode(MainModel.SELECT)
        list().filter { it.name != "Demo.pdf" }.forEach { it.pinned = true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        main.binding.multiOperate.cancelText.performClick()
        (dialog<TrashDeleteDialog>().binding as DialogTrashDeleteBinding).cancelButton.performClick()
        waitFor { !File(root, "alpha.pdf").exists() && !File(root, "beta.pdf").exists() && list().map { it.name } == listOf("Demo.pdf") }
        assertFalse(File(main.filesDir, "Trash/alpha.pdf").exists())
    }

    @Test fun trashThenRestoreOneAndDeleteOneInRecycleBin() {
        main.deleteFiles(arrayListOf(file("alpha.pdf"), file("beta.pdf")))
        (dialog<TrashDeleteDialog>().binding as DialogTrashDeleteBinding).confirmButton.performClick()
        val trash = File(main.filesDir, "Trash")
        waitFor { !File(root, "alpha.pdf").exists() && File(trash, "alpha.pdf").exists() && File(trash, "beta.pdf").exists() }
        val bin = Robolectric.buildActivity(RecycleBinActivity::class.java).setup().get()
        waitFor { bin.trashListAdapter.items.size == 2 }
        val (alpha, beta) = bin.trashListAdapter.items.sortedBy { it.name }
        bin.openRestoreDeleteDialog(alpha)
        dialog<RestoreDeleteDialog>().binding.actionLayout.performClick()
        waitFor { File(root, "alpha.pdf").exists() && ShadowDialog.getLatestDialog() is RecoverySuccessDialog }
        ShadowDialog.getLatestDialog().dismiss()
        bin.openRestoreDeleteDialog(beta)
        dialog<RestoreDeleteDialog>().binding.nameLayout.performClick()
        dialog<ConfirmDeleteDialog>().binding.confirmButton.performClick()
        waitFor { !File(trash, "beta.pdf").exists() && bin.trashListAdapter.items.isEmpty() }
        assertFalse(File(root, "beta.pdf").exists())
    }

    @Test fun starOnARowBookmarksTheFile() {
        val rows = pdfPage().binding.recyclerView
        val i = pdfPage().adapter.items.indexOfFirst { it.name == "alpha.pdf" }
        waitFor { rows.findViewHolderForAdapterPosition(i) != null }
        @Suppress("UNCHECKED_CAST") val row = rows.findViewHolderForAdapterPosition(i) as DataBindingHolder<ItemAppFileListCommonReBinding>
        row.binding.checkIcon.performClick()
        waitFor { io { main.viewModel.bookmarksDaoLazy.value.findByPath(File(root, "alpha.pdf").path) } != null }
    }

    @Test fun emptyTabShowsTheNoFilesView() {
        main.supportFragmentManager.fragments.filterIsInstance<MainDocumentFragment>().first().binding.documentLayout.viewPager.currentItem = 1
        waitFor { pdfPage(0, 1).adapter.displayEmptyView() }
    }

    @Test fun withoutPermissionThePagesAskForItUntilGranted() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ERRORED)
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createMainIntent(app)).setup().get()
        waitFor { ShadowDialog.getLatestDialog() is AuthorizationRequestDialog && pdfPage().binding.noPermissionLayout.root.isShown }
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        pdfPage().binding.noPermissionLayout.grantButton.performClick()
        waitFor { main.viewModel.permissionGrantedData.value == true }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
