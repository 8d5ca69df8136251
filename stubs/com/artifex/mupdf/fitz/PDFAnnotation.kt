// Stands in for MuPDF's PDFAnnotation (com.artifex.mupdf.fitz), over PDFBox markup annotations.
package com.artifex.mupdf.fitz

import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.graphics.color.PDColor
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationInk
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationTextMarkup
import org.apache.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary

/** An annotation of a [PDFPage]; geometry is given in page points (y down) and stored in PDF space. */
class PDFAnnotation internal constructor(private val page: PDFPage, internal val annot: PDAnnotation) {
    private var quads: Array<Quad> = emptyArray()

    /** RGB components 0..1. */
    var color: FloatArray
        get() = annot.color?.components ?: FloatArray(0)
        set(v) { annot.color = PDColor(v, PDDeviceRGB.INSTANCE) }

    /** Line width in points. */
    var border: Float
        get() = (annot as? PDAnnotationMarkup)?.borderStyle?.width ?: 0f
        set(v) { (annot as? PDAnnotationMarkup)?.borderStyle = PDBorderStyleDictionary().apply { width = v } }

    var author: String?
        get() = (annot as? PDAnnotationMarkup)?.titlePopup
        set(v) { (annot as? PDAnnotationMarkup)?.titlePopup = v }

    /** Regions of a text markup annotation. */
    var quadPoints: Array<Quad>?
        get() = quads
        set(v) {
            quads = v ?: emptyArray()
            (annot as PDAnnotationTextMarkup).quadPoints = quads.flatMap {
                listOf(it.ul_x to it.ul_y, it.ur_x to it.ur_y, it.ll_x to it.ll_y, it.lr_x to it.lr_y)
            }.flatMap { (x, y) -> page.toPdf(x, y).asList() }.toFloatArray()
        }

    /** Adds one stroke to an ink annotation. */
    fun addInkList(stroke: Array<Point>) {
        val ink = annot as PDAnnotationInk
        val path = stroke.flatMap { page.toPdf(it.x, it.y).asList() }.toFloatArray()
        ink.inkList = (ink.inkList?.toList() ?: emptyList()).plus(path).toTypedArray()
    }

    /** Sets the rectangle around the geometry and draws the appearance stream. */
    fun update() {
        val xy = when (annot) {
            is PDAnnotationInk -> annot.inkList.flatMap { it.asList() }
            is PDAnnotationTextMarkup -> annot.quadPoints?.asList() ?: emptyList()
            else -> emptyList()
        }
        if (xy.size >= 2) {
            val xs = xy.filterIndexed { i, _ -> i % 2 == 0 }
            val ys = xy.filterIndexed { i, _ -> i % 2 == 1 }
            val pad = border + 1f
            annot.rectangle = PDRectangle(xs.min() - pad, ys.min() - pad, xs.max() - xs.min() + 2 * pad, ys.max() - ys.min() + 2 * pad)
        }
        annot.constructAppearances(page.doc.pd)
    }

    companion object {
        const val TYPE_HIGHLIGHT = 8
        const val TYPE_UNDERLINE = 9
        const val TYPE_SQUIGGLY = 10
        const val TYPE_STRIKE_OUT = 11
        const val TYPE_INK = 15
    }
}
