package com.pelvivik.readpdf.start

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.pelvivik.readpdf.view.office.DocumentOfficeActivity
import com.pelvivik.readpdf.view.other.SplashActivity
import com.pelvivik.readpdf.view.pdf.PdfPreviewActivity
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Its own class, so its process holds no launch before it: the splash's one-time state is static. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    /** A VIEW intent for a PDF goes from Splash to the PDF reader, and one for a Word file to the office viewer. */
    @Test
    fun viewIntentOpensTheFileInItsViewer() {
        val storage = Device.setUp()
        val pdf = File(storage, "Report.pdf").also { file -> PDDocument().use { it.addPage(PDPage()); it.save(file) } }
        val docx = File(storage, "Notes.docx").also { file ->
            XWPFDocument().use { doc -> doc.createParagraph().createRun().setText("notes"); file.outputStream().use { doc.write(it) } }
        }
        val app = RuntimeEnvironment.getApplication()
        for ((file, viewer) in listOf(pdf to PdfPreviewActivity::class.java, docx to DocumentOfficeActivity::class.java)) {
            val view = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), Device.types[file.extension])
            Robolectric.buildActivity(SplashActivity::class.java, view).setup()
            val started = mutableListOf<String?>()
            for (second in 0 until 20) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                Thread.sleep(100) // the app's background threads run in real time
                generateSequence { shadowOf(app).nextStartedActivity }.forEach { started += it.component?.className }
            }
            assertTrue("$started", viewer.name in started)
        }
    }

}
