// Stands in for MuPDF's geometry types (com.artifex.mupdf.fitz Point, Rect, RectI, Matrix, Quad).
package com.artifex.mupdf.fitz

import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

/** A point in page space (points, y down). */
class Point(@JvmField var x: Float, @JvmField var y: Float)

/** An affine matrix [a b c d e f]. */
class Matrix(@JvmField var a: Float, @JvmField var b: Float, @JvmField var c: Float,
             @JvmField var d: Float, @JvmField var e: Float, @JvmField var f: Float) {
    constructor(sx: Float, sy: Float) : this(sx, 0f, 0f, sy, 0f, 0f)

    /** Scales this matrix in place by (sx, sy) before its own transform and returns it. */
    fun scale(sx: Float, sy: Float): Matrix {
        a *= sx; b *= sx; c *= sy; d *= sy
        return this
    }
}

/** A float rectangle; the no-argument one is empty (inverted), so a union starts from nothing. */
open class Rect(@JvmField var x0: Float, @JvmField var y0: Float, @JvmField var x1: Float, @JvmField var y1: Float) {
    constructor() : this(BIG, BIG, -BIG, -BIG)

    fun isEmpty() = x0 >= x1 || y0 >= y1

    /** Grows this rectangle to cover r. */
    fun union(r: Rect): Rect {
        if (r.isEmpty()) return this
        if (isEmpty()) { x0 = r.x0; y0 = r.y0; x1 = r.x1; y1 = r.y1; return this }
        x0 = min(x0, r.x0); y0 = min(y0, r.y0); x1 = max(x1, r.x1); y1 = max(y1, r.y1)
        return this
    }

    /** Transforms this rectangle in place by m (to the bounds of its four corners) and returns it. */
    fun transform(m: Matrix): Rect {
        val xs = floatArrayOf(x0, x1, x0, x1).mapIndexed { i, x -> x * m.a + (if (i < 2) y0 else y1) * m.c + m.e }
        val ys = floatArrayOf(x0, x1, x0, x1).mapIndexed { i, x -> x * m.b + (if (i < 2) y0 else y1) * m.d + m.f }
        x0 = xs.min(); x1 = xs.max(); y0 = ys.min(); y1 = ys.max()
        return this
    }

    companion object { private const val BIG = Int.MAX_VALUE.toFloat() }
}

/** An integer rectangle covering a float one. */
class RectI(r: Rect) {
    @JvmField val x0 = floor(r.x0).toInt()
    @JvmField val y0 = floor(r.y0).toInt()
    @JvmField val x1 = ceil(r.x1).toInt()
    @JvmField val y1 = ceil(r.y1).toInt()
}

/** Four corners of a glyph, search hit or markup region. */
class Quad(@JvmField var ul_x: Float, @JvmField var ul_y: Float, @JvmField var ur_x: Float, @JvmField var ur_y: Float,
           @JvmField var ll_x: Float, @JvmField var ll_y: Float, @JvmField var lr_x: Float, @JvmField var lr_y: Float) {
    constructor(r: Rect) : this(r.x0, r.y0, r.x1, r.y0, r.x0, r.y1, r.x1, r.y1)

    fun toRect() = Rect(min(ul_x, ll_x), min(ul_y, ur_y), max(ur_x, lr_x), max(ll_y, lr_y))
}
