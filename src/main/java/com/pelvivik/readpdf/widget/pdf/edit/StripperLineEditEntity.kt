/*
 * Supplies the settings for the stripper line: a fixed pixel stroke width, a color from resources,
 * and quads built from the OperateView's resultingRects when requested.
 */
package com.pelvivik.readpdf.widget.pdf.edit

import android.content.Context
import androidx.core.content.ContextCompat
import com.artifex.mupdf.fitz.Point
import com.artifex.mupdf.fitz.Quad
import com.blankj.utilcode.util.ConvertUtils
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.enums.PdfMode
import com.pelvivik.readpdf.widget.pdf.OperateView

class StripperLineEditEntity(private val context: Context, private val operateView: OperateView) :
    EditEntity() {
    override fun getStrokeWidth(): Float {
        // Unlike the drawing entity, this width is not divided by the view scale, so it stays the
        // same pixel value at every zoom.
        return ConvertUtils.dp2px(1.5f).toFloat()
    }

    override fun getColor(): Int {
        return ContextCompat.getColor(context, R.color.color_72767C)
    }

    override fun getMode(): PdfMode {
        return PdfMode.EDIT_SELECT_STRIPPER
    }

    override fun getPoints(): Array<Array<Point>>? {
        TODO("Not yet implemented")
    }

    override fun getQuads(): Array<Quad>? {
        // Built fresh on each call from the view's current rectangles, one Quad per Rect.
        return toQuads(operateView.resultingRects)
    }
}
