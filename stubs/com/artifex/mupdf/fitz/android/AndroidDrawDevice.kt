// Stands in for MuPDF's AndroidDrawDevice (com.artifex.mupdf.fitz.android): draws with PDFBox into a Bitmap.
package com.artifex.mupdf.fitz.android

import android.graphics.Bitmap
import com.artifex.mupdf.fitz.Matrix
import com.artifex.mupdf.fitz.NativeDevice
import com.artifex.mupdf.fitz.Page
import java.awt.Color
import java.awt.image.BufferedImage

/** Draws pages into [bitmap], whose top left shows the point (x, y) of the transformed page. */
class AndroidDrawDevice(private val bitmap: Bitmap, private val x: Int, private val y: Int) : NativeDevice() {

    override fun drawPage(page: Page, ctm: Matrix) {
        val w = bitmap.width
        val h = bitmap.height
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
        val g = image.createGraphics()
        try {
            g.background = Color.WHITE // PDFBox clears the page area with the background colour
            g.clearRect(0, 0, w, h)
            g.translate((ctm.e - x).toDouble(), (ctm.f - y).toDouble())
            page.doc.renderer.renderPageToGraphics(page.index, g, ctm.a, ctm.d)
        } finally {
            g.dispose()
        }
        bitmap.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h)
    }
}
