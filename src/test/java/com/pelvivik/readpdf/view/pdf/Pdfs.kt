package com.pelvivik.readpdf.view.pdf

import android.os.Looper
import com.pelvivik.readpdf.dialog.LockTypeDialog
import org.junit.Assert.assertTrue
import java.io.File
import java.time.Duration
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.pdfbox.text.PDFTextStripper
import org.robolectric.Shadows.shadowOf

/** Writes a PDF with one page per text (locked with [password] when given). */
fun makePdf(file: File, vararg texts: String, password: String? = null): File {
    PDDocument().use { doc ->
        texts.forEach { text ->
            val page = PDPage().also { doc.addPage(it) }
            PDPageContentStream(doc, page).use {
                it.beginText(); it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 24f)
                it.newLineAtOffset(50f, 700f); it.showText(text); it.endText()
            }
        }
        password?.let { doc.protect(StandardProtectionPolicy(it, it, AccessPermission())) }
        doc.save(file)
    }
    return file
}

/** The text of each page of [file]. */
fun pageTexts(file: File, password: String = ""): List<String> =
    org.apache.pdfbox.Loader.loadPDF(file, password).use { doc ->
        (1..doc.numberOfPages).map { n -> PDFTextStripper().apply { startPage = n; endPage = n }.getText(doc).trim() }
    }

/** Runs the main looper, frame by frame, until [done] holds (background work runs on real threads), for at most 20 s. */
fun waitFor(done: () -> Boolean) {
    val end = System.nanoTime() + 20_000_000_000L
    while (System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (done()) return
        Thread.sleep(5)
    }
    throw AssertionError("timed out")
}

/** Types a wrong password into the lock dialog (it must stay, showing its error), then [password]. */
fun unlockAfterAWrongTry(dialog: LockTypeDialog, password: String) {
    waitFor { dialog.binding.negativeButton.hasOnClickListeners() }
    dialog.binding.inputField.setText("wrong")
    dialog.binding.negativeButton.performClick()
    assertTrue(dialog.errorState.get()!! && dialog.isShowing)
    pause()
    dialog.binding.inputField.setText(password)
    dialog.binding.negativeButton.performClick()
}

/** Lets more than the click throttle's 500 ms pass, on the host's clock and the wall clock. */
fun pause() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    Thread.sleep(600)
}
