/*
 * Builds a word as a Rect that grows over each added glyph's quad while collecting its characters.
 */
package com.pelvivik.readpdf.widget.pdf

import com.artifex.mupdf.fitz.Quad
import com.artifex.mupdf.fitz.Rect

class TextWord : Rect() {

    val chars = StringBuffer()

    fun addGlyph(text: Int, quad: Quad) {
        super.union(quad.toRect())
        chars.append(text.toChar())
    }
}
