/*
 * Drives the app's PDF tool screens under Robolectric and checks what they write by reading the
 * output back with PDFBox. Each test makes its input PDFs with makePdf in the folder Device.setUp
 * returns, starts a screen, taps its rows and buttons, and answers its dialogs through dialog and
 * rename. It then polls with waitFor until PdfUtils.liveData is true and the file at
 * PdfUtils.buildOutputPath exists. Free-use limits are steered by setting VipHelper's daily counts
 * or premium flag directly, and a refused action shows up as PremiumActivity being the next
 * started activity. Reading the started-activity queue takes the entry off it, so tests clear the
 * queue before the step whose start they check.
 */
package com.pelvivik.readpdf.view.pdf

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import com.pelvivik.readpdf.view.main.DocumentScanResultHandler
import com.pelvivik.readpdf.view.main.MainActivity
import com.pelvivik.readpdf.view.main.ReMainToolFragment
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.pelvivik.readpdf.App
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.entity.toFileModel
import com.pelvivik.readpdf.data.enums.SelectAction
import com.pelvivik.readpdf.dialog.ImagePreviewDialog
import com.pelvivik.readpdf.dialog.LockTypeDialog
import com.pelvivik.readpdf.dialog.LockTypeSuccessDialog
import com.pelvivik.readpdf.dialog.RenameDialog
import com.pelvivik.readpdf.start.Device
import com.pelvivik.readpdf.utils.PdfUtils
import com.pelvivik.readpdf.utils.VipHelper
import com.pelvivik.readpdf.view.pdf.image.ImagePreviewActivity
import com.pelvivik.readpdf.view.pdf.merge.DragSwapCallback
import com.pelvivik.readpdf.view.pdf.merge.PdfMergeActivity
import com.pelvivik.readpdf.view.pdf.select.PdfSelectActivity
import com.pelvivik.readpdf.view.pdf.spilt.PdfSpiltActivity
import com.pelvivik.readpdf.view.premium.PremiumActivity
import java.io.File
import java.time.Duration
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Merge, split, lock and unlock, and PDF to image, each from its screen's button, read back with PDFBox. */
@RunWith(RobolectricTestRunner::class)
class PdfToolsTest {
    /**
     * A getter, not a stored value, so each read returns the application Robolectric made for the
     * running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var storage: File

    @Before fun setUp() { storage = Device.setUp() }

    /**
     * setup() takes the activity through create, start, resume and visible, so its binding and
     * views exist when get() returns it.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Waits until the newest dialog is of type D and showing, then returns it. Reified lets the is
     * D check use the real type at run time. A dialog of another type on top keeps it waiting
     * until waitFor times out.
     */
    private inline fun <reified D : android.app.Dialog> dialog(): D {
        waitFor { ShadowDialog.getLatestDialog() is D && ShadowDialog.getLatestDialog().isShowing }
        return ShadowDialog.getLatestDialog() as D
    }

    /** Names the output in the rename dialog and confirms it. */
    private fun rename(name: String) {
        val d = dialog<RenameDialog>()
        // The dialog may wire its button after it shows, and performClick on a view with no
        // listener does nothing, so the click waits for the listener.
        waitFor { d.binding.confirmButton.hasOnClickListeners() }
        d.binding.nameEdit.setText(name)
        d.binding.confirmButton.performClick()
    }

    private fun clickRow(list: RecyclerView, position: Int) {
        // A row's holder exists only once the list has laid that row out, so the click waits for
        // it.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Takes the next started activity off the application's queue and gives its class name, or
     * null when nothing was started.
     */
    private fun startedNext() = shadowOf(app).nextStartedActivity?.component?.className

    @Test fun mergeWritesThePdfsInTheDraggedOrder() {
        // Given in the order b.pdf (Second), then a.pdf (First, Third).
        val files = arrayListOf(makePdf(File(storage, "b.pdf"), "Second"), makePdf(File(storage, "a.pdf"), "First", "Third")).map { it.toFileModel() }
        val activity = start(PdfMergeActivity::class.java, Intent(app, PdfMergeActivity::class.java).putParcelableArrayListExtra("file_model_list", ArrayList(files)))
        val list = activity.binding.fileList
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        // Moves row 0 onto row 1 through the merge screen's own drag callback, so the list becomes
        // a.pdf, b.pdf and the merged pages read First, Third, Second.
        DragSwapCallback(activity).onMoved(list, list.findViewHolderForAdapterPosition(0)!!, 0, list.findViewHolderForAdapterPosition(1)!!, 1, 0, 0)
        waitFor { activity.binding.mergeButton.hasOnClickListeners() }
        activity.binding.mergeButton.performClick()
        rename("Joined")
        val out = File(PdfUtils.buildOutputPath(App.instance, "Joined", "pdf"))
        waitFor { PdfUtils.liveData.value == true && out.exists() }
        assertEquals(listOf("First", "Third", "Second"), pageTexts(out))
        // The finished merge is counted in the day's merge count.
        assertEquals(1, VipHelper.mergeTodayCount)
    }

    @Test fun mergeAsksEveryLockedFileForItsPassword() {
        val pdfs = listOf(makePdf(File(storage, "a.pdf"), "First"), makePdf(File(storage, "b.pdf"), "Second", password = "pb"),
            makePdf(File(storage, "c.pdf"), "Third", password = "pc"))
        // The picker marks a locked file as the merge screen reads it.
        val files = pdfs.mapIndexed { i, f -> f.toFileModel().apply { isEncrypted = i > 0 } }
        val activity = start(PdfMergeActivity::class.java, Intent(app, PdfMergeActivity::class.java).putParcelableArrayListExtra("file_model_list", ArrayList(files)))
        waitFor { activity.binding.mergeButton.hasOnClickListeners() }
        activity.binding.mergeButton.performClick()
        // The test answers pb and then pc, so it expects b.pdf's dialog before c.pdf's. Unlocked
        // a.pdf asks for nothing.
        for (password in listOf("pb", "pc")) dialog<LockTypeDialog>().run {
            waitFor { binding.negativeButton.hasOnClickListeners() }
            binding.inputField.setText(password)
            binding.negativeButton.performClick()
        }
        rename("AllThree")
        val out = File(PdfUtils.buildOutputPath(App.instance, "AllThree", "pdf"))
        waitFor { PdfUtils.liveData.value == true && out.exists() }
        // Pages follow the list order a, b, c, and the locked ones are opened with their
        // passwords, so the output reads First, Second, Third.
        assertEquals(listOf("First", "Second", "Third"), pageTexts(out))
    }

    @Test fun splitWritesTheChosenPagesAndStopsAtTheDailyLimit() {
        val pdf = makePdf(File(storage, "three.pdf"), "One", "Two", "Three").toFileModel()
        val activity = start(PdfSpiltActivity::class.java, PdfSpiltActivity.createIntent(app, pdf))
        // Rows 0 and 2 of the three pages are picked, so the output holds One and Three, with Two
        // left out.
        clickRow(activity.binding.pageList, 0)
        clickRow(activity.binding.pageList, 2)
        activity.binding.actionButton.performClick()
        rename("Part")
        val out = File(PdfUtils.buildOutputPath(App.instance, "Part", "pdf"))
        waitFor { PdfUtils.liveData.value == true && out.exists() }
        assertEquals(listOf("One", "Three"), pageTexts(out))

        // Sets the day's split count directly to a value the second run is expected to find at the
        // limit.
        VipHelper.splitTodayCount = 2
        val again = start(PdfSpiltActivity::class.java, PdfSpiltActivity.createIntent(app, pdf))
        // Drops activities started so far, so startedNext sees only what the refused split starts.
        shadowOf(app).clearNextStartedActivities()
        clickRow(again.binding.pageList, 1)
        again.binding.actionButton.performClick()
        rename("Refused")
        // The refused split opens the premium screen and writes no Refused.pdf.
        assertEquals(PremiumActivity::class.java.name, startedNext())
        assertFalse(File(PdfUtils.buildOutputPath(App.instance, "Refused", "pdf")).exists())
    }

    @Test fun lockThenUnlockWithThePasswordOnly() {
        val pdf = makePdf(File(storage, "doc.pdf"), "Private")
        // Row 0 is expected to be doc.pdf, the only PDF this test wrote.
        val lock = start(PdfSelectActivity::class.java, PdfSelectActivity.createIntent(app, SelectAction.SELECT_LOCK, null))
        clickRow(lock.binding.fileList, 0)
        dialog<LockTypeDialog>().run {
            waitFor { binding.negativeButton.hasOnClickListeners() }
            binding.inputField.setText("s3cret")
            binding.negativeButton.performClick()
        }
        dialog<LockTypeSuccessDialog>()
        // Without a password, loading now fails with InvalidPasswordException, while s3cret opens
        // it with its text intact.
        assertTrue(runCatching { Loader.loadPDF(pdf).close() }.exceptionOrNull() is InvalidPasswordException)
        assertEquals(listOf("Private"), pageTexts(pdf, "s3cret"))

        val unlock = start(PdfSelectActivity::class.java, PdfSelectActivity.createIntent(app, SelectAction.SELECT_UNLOCK, null))
        clickRow(unlock.binding.fileList, 0)
        // A wrong password first, which must leave the dialog open, and then the right one.
        unlockAfterAWrongTry(dialog<LockTypeDialog>(), "s3cret")
        dialog<LockTypeSuccessDialog>()
        // Read with no password given, the file opens, so unlocking removed the protection.
        assertEquals(listOf("Private"), pageTexts(pdf))
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the preview decodes the image as a phone does
    @Test fun pdfToImageIsForPremiumAndDrawsEveryPage() {
        makePdf(File(storage, "pics.pdf"), "Page A", "Page B")
        // Without premium, tapping the file opens PremiumActivity. With the premium flag set
        // below, the same tap renders both pages into one image and opens ImagePreviewActivity.
        val free = start(PdfSelectActivity::class.java, PdfSelectActivity.createIntent(app, SelectAction.SELECT_PDF_TO_IMAGE, null))
        clickRow(free.binding.fileList, 0)
        assertEquals(PremiumActivity::class.java.name, startedNext())

        // Sets the premium flag directly, and screens started afterwards see a paying user.
        VipHelper.vipLiveData.value = true
        val vip = start(PdfSelectActivity::class.java, PdfSelectActivity.createIntent(app, SelectAction.SELECT_PDF_TO_IMAGE, null))
        shadowOf(app).clearNextStartedActivities()
        clickRow(vip.binding.fileList, 0)
        var next: Intent? = null
        // The preview may be started through the application or the list activity, so both queues
        // are checked. The intent is kept because reading a queue removes it.
        waitFor { (shadowOf(app).nextStartedActivity ?: shadowOf(vip).nextStartedActivity)?.also { next = it } != null }
        assertEquals(ImagePreviewActivity::class.java.name, next!!.component!!.className)
        // The check below wants height ≈ 2 × 792 × width / 612. For example, a 1080 px wide image
        // must be about 2795 px tall, within 4 px.
        val image = javax.imageio.ImageIO.read(File(next!!.getStringExtra("image_path")!!))
        // Two letter-size pages stacked at the screen's width.
        assertEquals(2.0 * 792 * image.width / 612, image.height.toDouble(), 4.0)

        val preview = start(ImagePreviewActivity::class.java, next!!)
        waitFor { preview.binding.scaleImageView.hasImage() }
        // Tapping the title is expected to save exactly one file whose name starts with
        // PDFToImage_.
        waitFor { preview.binding.titleView.hasOnClickListeners() }
        preview.binding.titleView.performClick()
        // Only the folder is used: the parent of an output path for a png, whatever the name x.
        val saved = File(PdfUtils.buildOutputPath(app, "x", "png")).parentFile!!
        waitFor { saved.listFiles { f -> f.name.startsWith("PDFToImage_") }?.size == 1 }

        // Back on the list, the saved image's dialog opens the image in a viewer on a tap.
        waitFor { preview.isFinishing }
        // Hands the preview's result code and data to the list activity, which is then expected to
        // show ImagePreviewDialog.
        shadowOf(vip).receiveResult(next!!, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        val shown = dialog<ImagePreviewDialog>()
        waitFor { shown.binding.previewImage.hasOnClickListeners() }
        shown.binding.previewImage.performClick()
        // Drains the started-activity queue and keeps the last entry, the viewer started by the
        // tap. An empty queue makes last() throw.
        val viewer = generateSequence { shadowOf(app).nextStartedActivity }.last()
        assertEquals(Intent.ACTION_VIEW to "image/*", viewer.action to viewer.type)
        // The viewer's Uri ends with the saved image's file name.
        assertEquals(saved.listFiles()!!.single { it.name.startsWith("PDFToImage_") }.name, viewer.data!!.lastPathSegment)
    }

    @Test fun scannedPdfIsNamedAndCopiedIntoTheAppFolder() {
        val scan = makePdf(File(app.cacheDir, "scan.pdf"), "Scanned")
        val main = start(MainActivity::class.java, MainActivity.createMainIntent(app))
        // Feeds an OK result carrying the scan's file Uri straight to the handler, without any
        // scanner screen.
        DocumentScanResultHandler(main, 0).onActivityResult(ActivityResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(scan))))
        rename("Receipt")
        val out = File(PdfUtils.buildOutputPath(App.instance, "Receipt", "pdf"))
        waitFor { PdfUtils.liveData.value == true && out.exists() }
        assertEquals(listOf("Scanned"), pageTexts(out))
        // After the named copy is written, the scanned source file must be gone.
        assertFalse(scan.exists())
    }

    /** The tools tab's file button opens the system picker, and the PDF picked there opens in the reader. */
    @Test fun toolsTabPickerOpensThePickedPdf() {
        val pdf = makePdf(File(storage, "picked.pdf"), "Picked")
        val main = start(MainActivity::class.java, MainActivity.createMainIntent(app))
        // Page index 3 is taken to be the tools tab. The next line waits until its
        // ReMainToolFragment is resumed.
        main.binding.viewPager.currentItem = 3
        waitFor { main.supportFragmentManager.fragments.any { it is ReMainToolFragment && it.isResumed } }
        main.supportFragmentManager.fragments.filterIsInstance<ReMainToolFragment>().first().binding.layoutDocuments.performClick()
        // The documents row starts the system picker for a result, and its intent must be
        // ACTION_OPEN_DOCUMENT.
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        var opened = false
        // Keeps opened true once it has been seen. Each pass drains the queue, so a later pass
        // could not find the reader again.
        waitFor { opened = opened || generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == PdfPreviewActivity::class.java.name }; opened }
    }
}
