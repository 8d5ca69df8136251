/*
 * Describes one kind of page annotation as a stroke width, a color, a mode and its geometry,
 * either point strokes or quads. Subclasses read that geometry from an OperateView when asked.
 */
package com.pelvivik.readpdf.widget.pdf.edit

import com.artifex.mupdf.fitz.Point
import com.artifex.mupdf.fitz.Quad
import com.artifex.mupdf.fitz.Rect
import com.pelvivik.readpdf.data.enums.PdfMode

abstract class EditEntity {
    abstract fun getStrokeWidth(): Float
    abstract fun getColor(): Int
    abstract fun getMode(): PdfMode
    abstract fun getPoints(): Array<Array<Point>>?
    abstract fun getQuads(): Array<Quad>?

    companion object {
        // Wraps each Rect as a Quad in list order. An empty list gives an empty array, never null,
        // despite the nullable return type.
        fun toQuads(list: List<Rect>): Array<Quad>? {
            val quads = ArrayList<Quad>()
            list.forEach { quads.add(Quad(it)) }
            return quads.toTypedArray()
        }

    }

}
