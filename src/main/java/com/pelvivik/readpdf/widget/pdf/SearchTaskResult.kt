/*
 * Pairs a page index with its search hit quads; the companion holds a settable, initially null
 * empty value.
 */
package com.pelvivik.readpdf.widget.pdf

import com.artifex.mupdf.fitz.Quad

class SearchTaskResult(val pageIndex: Int, val searchBoxes: Array<Array<Quad>>) {

    companion object {
        var empty: SearchTaskResult? = null
    }
}
