/*
 * Wraps a MuPDF Document, keeps one page loaded at a time along with its display list, and renders
 * regions of that page into bitmaps. drawPage switches to the requested page with gotoPage, builds
 * the display list lazily, scales the page to the target size and runs the list on an
 * AndroidDrawDevice. The page-handling methods are synchronized, so page switches and renders on
 * one instance never overlap. Ink and highlight annotations are added directly to a PDFPage that
 * the caller supplies.
 */
package com.pelvivik.readpdf.widget.pdf

import android.graphics.Bitmap
import com.artifex.mupdf.fitz.Cookie
import com.artifex.mupdf.fitz.DisplayList
import com.artifex.mupdf.fitz.Document
import com.artifex.mupdf.fitz.Matrix
import com.artifex.mupdf.fitz.NativeDevice
import com.artifex.mupdf.fitz.PDFPage
import com.artifex.mupdf.fitz.Page
import com.artifex.mupdf.fitz.RectI
import com.artifex.mupdf.fitz.android.AndroidDrawDevice
import com.pelvivik.readpdf.widget.pdf.edit.EditEntity

class MuPDFCore(var document: Document,) {

    private var loadedPage: Page? = null
    val page: Page? get() = loadedPage
    /**
     * -1 means no page is loaded, so the next gotoPage always loads one.
     */
    var currentPage: Int = -1
    private var displayList: DisplayList? = null
    /** Pages of the document, read anew each time: 0 while it is locked, all of them once unlocked. */
    val pageCount: Int get() = document.countPages()
    private val resolution: Int
    var pageWidth: Float = 0.0f
    var pageHeight: Float = 0.0f
    val author = "pdf-edit"

    init {
        resolution = 160
        // Lays out reflowable documents at 312 by 504 with a font size of 10.
        document.layout(312f, 504f, 10f)
        document.isReflowable
    }

    @Synchronized
    fun drawPage(bitmap: Bitmap, page: Int, pageW: Int, pageH: Int,
                 patchX: Int, patchY: Int, cookie: Cookie?) {
        gotoPage(page)
        if (displayList == null) {
            if (loadedPage != null) {
                displayList = try {
                    loadedPage!!.toDisplayList()
                } catch (ex: Exception) {
                    null
                }
            }
        }
        if (displayList == null || loadedPage == null) return
        // Integer division makes 160/72 equal 2, so zoom is 2.0.
        val zoom: Float = (resolution / 72).toFloat()
        val ctm = Matrix(zoom, zoom)
        val bounds = loadedPage!!.bounds.transform(ctm)
        val bbox = RectI(bounds)
        // For example, a 612x792 pt page at zoom 2 gives a 1224x1584 bbox, so pageW=612 makes
        // xscale 0.5.
        val xscale = pageW.toFloat() / (bbox.x1 - bbox.x0).toFloat()
        val yscale = pageH.toFloat() / (bbox.y1 - bbox.y0).toFloat()
        ctm.scale(xscale, yscale)
        // patchX and patchY give the bitmap's origin within the full scaled page, which lets a
        // bitmap hold just one tile.
        val dev: NativeDevice = AndroidDrawDevice(bitmap, patchX, patchY)
        try {
            displayList!!.run(dev, ctm, cookie)
            dev.close()
        } finally {
            dev.destroy()
        }
    }

    @Synchronized
    fun gotoPage(page: Int) {
        updatePage(page, false)
    }

    @Synchronized
    fun updatePage(page: Int, reflowable: Boolean) {
        var page = page
        // Clamps the index, so with 10 pages a request for 12 loads 9 and a request for -3 loads
        // 0.
        if (page > pageCount - 1) page = pageCount - 1 else if (page < 0) page = 0
        // reflowable=true forces a reload even when the same page is requested.
        if (page == currentPage && !reflowable) return

        if (loadedPage != null) loadedPage!!.destroy()
        loadedPage = null
        if (displayList != null) displayList!!.destroy()
        displayList = null
        loadedPage = null
        pageWidth = 0f
        pageHeight = 0f
        // Reset before loading, so if loadPage throws, no stale page or size is left behind.
        currentPage = -1

        loadedPage = document.loadPage(page)
        if (loadedPage != null) {
            val bounds = loadedPage!!.bounds
            if (bounds != null) {
                pageWidth = (bounds.x1 - bounds.x0)
                pageHeight = (bounds.y1 - bounds.y0)
            }
        }
        currentPage = page
    }

    companion object {
        /**
         * Drops alpha and maps each RGB byte to a value from 0 to 1, so 0xFF3366 becomes 1.0, 0.2,
         * 0.4.
         */
        fun colorToFloats(color: Int): FloatArray {
            return floatArrayOf(
                ((color shr 16) and 0xFF) / 255f,
                ((color shr 8) and 0xFF) / 255f,
                ((color shr 0) and 0xFF) / 255f
            )
        }
    }

    fun addInkAnnotations(page: PDFPage, edit: EditEntity) {
        for (strokeArr in edit.getPoints()!!) {
            val annot = page.createAnnotation(edit.getMode().kind)
            annot.color = colorToFloats(edit.getColor())
            // A stroke made of a single point gets twice the border width of longer strokes.
            if(strokeArr.size == 1) {
                annot.border = edit.getStrokeWidth() * 2
            }  else {
                annot.border = edit.getStrokeWidth()
            }
            annot.author = author
            annot.addInkList(strokeArr)
            // Regenerates the annotation's appearance after its properties are set.
            annot.update()
        }
    }

    fun addHighlightAnnotation(page: PDFPage, edit: EditEntity) {
        var annot = page.createAnnotation(edit.getMode().kind)
        annot.color = colorToFloats(edit.getColor())
        annot.quadPoints = edit.getQuads()
        annot.author = author
        annot.update()
    }
}
