/*
 * Supplies highlight settings: a zero stroke width, a color from resources, and quads built from
 * the OperateView's resultingRects at the moment they are requested.
 */
package com.pelvivik.readpdf.widget.pdf.edit

import android.content.Context
import androidx.core.content.ContextCompat
import com.artifex.mupdf.fitz.Point
import com.artifex.mupdf.fitz.Quad
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.enums.PdfMode
import com.pelvivik.readpdf.widget.pdf.OperateView

class HighLightEditEntity(private val context: Context, private val operateView: OperateView) :
    EditEntity() {
    override fun getStrokeWidth(): Float {
        // The width is zero, so this mode's shape is carried only by the quads from getQuads.
        return 0f
    }

    override fun getColor(): Int {
        return ContextCompat.getColor(context, R.color.color_FFEEB1)
    }

    override fun getMode(): PdfMode {
        return PdfMode.EDIT_SELECT_HIGHLIGHT
    }

    override fun getPoints(): Array<Array<Point>>? {
        TODO("Not yet implemented")
    }

    override fun getQuads(): Array<Quad>? {
        // Reads resultingRects on each call, so the quads match whatever rectangles the view holds
        // right now.
        return toQuads(operateView.resultingRects)
    }
}
