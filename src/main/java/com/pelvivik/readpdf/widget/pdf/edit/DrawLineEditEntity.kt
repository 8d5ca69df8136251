/*
 * Supplies the pen-drawing settings for edits: a stroke width scaled against the view's zoom, a
 * color from resources, and the strokes collected in the OperateView, turned into point arrays.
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

class DrawLineEditEntity(private val context: Context, private val operateView: OperateView) :
    EditEntity() {
    override fun getStrokeWidth(): Float {
        // dp2px gives device pixels, and dividing by the view's scale keeps the stroke at about
        // 1.5dp on screen at any zoom. For example, 3 px at scale 2 gives 1.5.
        return ConvertUtils.dp2px(1.5f) / operateView.scale
    }

    override fun getColor(): Int {
        return ContextCompat.getColor(context, R.color.color_86B0F2)
    }

    override fun getMode(): PdfMode {
        return PdfMode.EDIT_DRAW
    }

    override fun getPoints(): Array<Array<Point>>? {
        val list = ArrayList<Array<Point>>()
        // Each stroke in currentDrawList becomes one inner array, in the same order. An empty list
        // yields an empty outer array, not null.
        operateView.currentDrawList.forEach { list.add(it.toTypedArray()) }
        return list.toTypedArray()
    }

    override fun getQuads(): Array<Quad> {
        TODO("Not yet implemented")
    }
}
