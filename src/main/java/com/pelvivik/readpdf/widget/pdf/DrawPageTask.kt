package com.pelvivik.readpdf.widget.pdf

import android.graphics.Bitmap
import com.artifex.mupdf.fitz.Cookie

/**
 * Renders pageView's page, stretched to pageWidth x pageHeight pixels, into bitmap with the point
 * (left, top) of that render at the bitmap's origin; width and height give the part wanted, which
 * the bitmap's own size bounds. The result is false when there is no bitmap.
 */
class DrawPageTask(
    private val bitmap: Bitmap?,
    private val pageView: PageView,
    private val pageWidth: Int,
    private val pageHeight: Int,
    private val left: Int,
    private val top: Int,
    private val width: Int,
    private val height: Int,
) : MuPDFCancellableTaskDefinition<Void, Boolean>() {

    override fun runTask(cookie: Cookie?, vararg params: Void): Boolean {
        if (bitmap == null || width <= 0 || height <= 0) return false
        bitmap.eraseColor(0)
        pageView.muPDFCore.drawPage(bitmap, pageView.page, pageWidth, pageHeight, left, top, cookie)
        return true
    }
}
