package com.pelvivik.readpdf

import android.accounts.Account
import android.graphics.Bitmap
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.artifex.mupdf.fitz.Cookie
import com.artifex.mupdf.fitz.Document
import com.artifex.mupdf.fitz.Matrix
import com.artifex.mupdf.fitz.PDFAnnotation
import com.artifex.mupdf.fitz.PDFDocument
import com.artifex.mupdf.fitz.PDFPage
import com.artifex.mupdf.fitz.android.AndroidDrawDevice
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.media.MediaHttpDownloader
import com.google.api.client.http.FileContent
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.wxiwei.office.addone.IOfficeListener
import com.wxiwei.office.macro.Application
import com.wxiwei.office.macro.TouchEventListener
import java.io.ByteArrayOutputStream
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The stand-ins for MuPDF, the office viewer and Drive do their work over PDFBox, POI and a folder. */
@RunWith(RobolectricTestRunner::class)
class StandInTest {
    @get:Rule val tmp = TemporaryFolder()

    private fun twoPagePdf(): File {
        val file = tmp.newFile("two.pdf")
        PDDocument().use { doc ->
            listOf("Find the needle here", "Second page").forEach { text ->
                val page = PDPage().also { doc.addPage(it) }
                PDPageContentStream(doc, page).use {
                    it.beginText(); it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 36f)
                    it.newLineAtOffset(50f, 700f); it.showText(text); it.endText()
                }
            }
            doc.save(file)
        }
        return file
    }

    @Test fun pdfOpensRendersSearchesEncryptsAndGrafts() {
        val doc = Document.openDocument(twoPagePdf().path) as PDFDocument
        assertFalse(doc.needsPassword())
        assertEquals(2, doc.countPages())

        val page = doc.loadPage(0)
        val bounds = page.bounds
        val bitmap = Bitmap.createBitmap((bounds.x1 / 2).toInt(), (bounds.y1 / 2).toInt(), Bitmap.Config.ARGB_8888)
        val dev = AndroidDrawDevice(bitmap, 0, 0)
        page.toDisplayList().run(dev, Matrix(0.5f, 0.5f), Cookie())
        dev.close(); dev.destroy()
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        assertTrue(pixels.any { it == Color.WHITE } && pixels.any { Color.red(it) < 128 })

        val hits = page.search("NEEDLE")
        assertEquals(1, hits.size)
        val hit = hits[0][0].toRect()
        assertTrue(hit.x0 > 50f && hit.y1 < 100f && hit.y0 > 40f)
        (page as PDFPage).createAnnotation(PDFAnnotation.TYPE_HIGHLIGHT).apply { quadPoints = hits[0]; author = "t"; update() }
        assertEquals("t", page.annotations!!.single().author)

        val locked = File(tmp.root, "locked.pdf").path
        doc.save(locked, "encrypt=aes-256,user-password=pw,owner-password=pw")
        val again = Document.openDocument(locked)
        assertTrue(again.needsPassword())
        assertFalse(again.authenticatePassword("nope"))
        assertTrue(again.authenticatePassword("pw"))
        assertEquals(2, again.countPages())
        again.asPDF().save(locked, "")
        assertTrue(Document.openDocument(locked).needsPassword())

        val merged = PDFDocument()
        val map = merged.newPDFGraftMap()
        for (i in 1 downTo 0) {
            val src = again.asPDF().findPage(i)
            val dst = merged.newDictionary()
            dst.put("Type", merged.newName("Page"))
            listOf("MediaBox", "Resources", "Contents", "Annots").forEach { dst.put(it, map.graftObject(src.get(it))) }
            merged.insertPage(-1, merged.addObject(dst))
        }
        val out = File(tmp.root, "merged.pdf").path
        merged.save(out, "garbage")
        val reopened = Document.openDocument(out)
        assertFalse(reopened.needsPassword())
        assertEquals(2, reopened.countPages())
        assertEquals(1, reopened.loadPage(1).search("needle").size)
        assertEquals(1, (reopened.loadPage(1) as PDFPage).annotations!!.size)
    }

    @Test fun officeOpensDocxAndFindsWords() {
        val file = tmp.newFile("a.docx")
        XWPFDocument().use { doc ->
            listOf("First line", "a needle here", "another Needle").forEach { doc.createParagraph().createRun().setText(it) }
            file.outputStream().use { doc.write(it) }
        }
        var forwardFailed = false
        var pages = 0
        val listener = object : IOfficeListener {
            override fun onDrawPageCount(pageCount: Int, currentPage: Int, bookmarksPage: Float) { pages = pageCount }
            override fun onFindForwardFail() { forwardFailed = true }
            override fun onFindBackwardFail() {}
        }
        val frame = FrameLayout(RuntimeEnvironment.getApplication())
        val app = Application(RuntimeEnvironment.getApplication(), frame)
        var tapType = 0
        app.addTouchEventListener(object : TouchEventListener {
            override fun onEventMethod(view: View?, startEvent: MotionEvent?, endEvent: MotionEvent?, xValue: Float, yValue: Float, typeValue: Byte): Boolean {
                tapType = typeValue.toInt(); return false
            }
        })
        app.openFile(file.path, listener)
        assertEquals(1, pages)
        assertEquals(1, app.pagesCount)
        assertTrue(app.find("needle"))
        app.findForward()
        assertFalse(forwardFailed)
        app.findForward()
        assertTrue(forwardFailed)
        assertFalse(app.find("absent"))
        val text = (frame.getChildAt(0) as ViewGroup).getChildAt(0)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { text.dispatchTouchEvent(MotionEvent.obtain(0, 10, it, 5f, 5f, 0)) }
        assertEquals(3, tapType)
        app.dispose()
    }

    @Test fun driveKeepsFilesInALocalFolder() {
        System.setProperty("drive.root", tmp.newFolder("drive").path)
        val credential = GoogleAccountCredential.usingOAuth2(RuntimeEnvironment.getApplication(), listOf(DriveScopes.DRIVE_FILE))
        credential.selectedAccount = Account("me@example.com", "com.google")
        val drive = Drive.Builder(NetHttpTransport(), JacksonFactory.getDefaultInstance(), credential).build()
        val local = tmp.newFile("up.txt").apply { writeText("hello drive") }

        val created = drive.files().create(com.google.api.services.drive.model.File().setName("up.txt"), FileContent("text/plain", local)).execute()
        drive.files().update(created.id, com.google.api.services.drive.model.File().setName("renamed.txt")).execute()
        val listed = drive.files().list().setFields("files(id, name)").execute().files.single()
        assertEquals("renamed.txt" to "text/plain", listed.name to listed.mimeType)
        assertEquals(11L, listed.size)

        val bytes = ByteArrayOutputStream()
        MediaHttpDownloader(drive.requestFactory.transport, drive.requestFactory.initializer)
            .download(drive.files().get(created.id).buildHttpRequestUrl(), bytes)
        assertEquals("hello drive", bytes.toString())

        drive.files().delete(created.id).execute()
        assertTrue(drive.files().list().execute().files.isEmpty())
    }
}
