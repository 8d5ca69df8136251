// Stands in for MuPDF's Page, PDFPage and StructuredText (com.artifex.mupdf.fitz), over PDFBox.
package com.artifex.mupdf.fitz

import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationHighlight
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationInk
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquiggly
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationStrikeout
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationUnderline
import org.apache.pdfbox.text.PDFTextStripper
import org.apache.pdfbox.text.TextPosition

/** One page of a document; coordinates are points from the top left of the shown page. */
abstract class Page internal constructor(internal val doc: PDFDocument, internal val index: Int) {
    internal val pdPage = doc.pd!!.getPage(index)

    /** The page size, with width and height swapped for a page rotated by 90 or 270 degrees. */
    val bounds: Rect
        get() {
            val box = pdPage.cropBox
            val turned = pdPage.rotation % 180 != 0
            return Rect(0f, 0f, if (turned) box.height else box.width, if (turned) box.width else box.height)
        }

    fun toDisplayList() = DisplayList(this)

    /** The page text as blocks of lines of characters, each with its quad. */
    fun toStructuredText(): StructuredText {
        val lines = ArrayList<StructuredText.TextLine>()
        var chars = ArrayList<StructuredText.TextChar>()
        val endLine = {
            if (chars.isNotEmpty()) lines.add(StructuredText.TextLine(chars.toTypedArray()))
            chars = ArrayList()
        }
        val stripper = object : PDFTextStripper() {
            override fun writeString(text: String, positions: List<TextPosition>) {
                for (p in positions) {
                    val q = Quad(Rect(p.xDirAdj, p.yDirAdj - p.heightDir, p.xDirAdj + p.widthDirAdj, p.yDirAdj))
                    p.unicode.codePoints().forEach { chars.add(StructuredText.TextChar(it, q)) }
                }
            }

            override fun writeWordSeparator() {
                val q = chars.lastOrNull()?.quad ?: return
                chars.add(StructuredText.TextChar(' '.code, Quad(Rect(q.ur_x, q.ur_y, q.ur_x, q.lr_y))))
            }

            override fun writeLineSeparator() = endLine()
        }
        stripper.sortByPosition = true
        stripper.startPage = index + 1
        stripper.endPage = index + 1
        stripper.getText(doc.pd)
        endLine()
        return StructuredText(arrayOf(StructuredText.TextBlock(lines.toTypedArray())))
    }

    /** Every case-insensitive match of [needle]: one quad per line a match spans. */
    fun search(needle: String): Array<Array<Quad>> {
        val all = ArrayList<StructuredText.TextChar>()
        val lineOf = ArrayList<Int>()
        toStructuredText().blocks.flatMap { it.lines.asList() }.forEachIndexed { n, line ->
            if (all.isNotEmpty()) { all.add(StructuredText.TextChar(' '.code, line.chars[0].quad)); lineOf.add(-1) }
            line.chars.forEach { all.add(it); lineOf.add(n) }
        }
        // One char per TextChar, so text indexes are character indexes.
        val text = String(CharArray(all.size) { Character.toLowerCase(all[it].c).let { c -> if (c > 0xFFFF) '\uFFFD' else c.toChar() } })
        val lower = String(CharArray(needle.length) { needle[it].lowercaseChar() })
        val hits = ArrayList<Array<Quad>>()
        var at = if (needle.isEmpty()) -1 else text.indexOf(lower)
        while (at >= 0) {
            val end = minOf(at + needle.length, all.size)
            hits.add((at until end).filter { lineOf[it] >= 0 }.groupBy { lineOf[it] }.values
                .map { ix -> Quad(ix.fold(Rect()) { r, i -> r.union(all[i].quad.toRect()) }) }.toTypedArray())
            at = text.indexOf(lower, at + 1)
        }
        return hits.toTypedArray()
    }

    open fun destroy() {}
}

/** A PDF page, which also holds annotations. */
class PDFPage internal constructor(doc: PDFDocument, index: Int) : Page(doc, index) {

    /** The page's annotations, or null when it has none. */
    val annotations: Array<PDFAnnotation>?
        get() = pdPage.annotations.map { PDFAnnotation(this, it) }.toTypedArray().takeIf { it.isNotEmpty() }

    /** Adds an annotation of [type] (one of the PDFAnnotation.TYPE_ values) to the page. */
    fun createAnnotation(type: Int): PDFAnnotation {
        val a: PDAnnotationMarkup = when (type) {
            PDFAnnotation.TYPE_HIGHLIGHT -> PDAnnotationHighlight()
            PDFAnnotation.TYPE_UNDERLINE -> PDAnnotationUnderline()
            PDFAnnotation.TYPE_SQUIGGLY -> PDAnnotationSquiggly()
            PDFAnnotation.TYPE_STRIKE_OUT -> PDAnnotationStrikeout()
            PDFAnnotation.TYPE_INK -> PDAnnotationInk()
            else -> throw IllegalArgumentException("annotation type $type")
        }
        a.page = pdPage
        pdPage.annotations = pdPage.annotations + a
        return PDFAnnotation(this, a)
    }

    fun deleteAnnotation(annot: PDFAnnotation) {
        pdPage.annotations = pdPage.annotations.filter { it.cosObject !== annot.annot.cosObject }
    }

    /** Page point to PDF user space (y up). */
    internal fun toPdf(x: Float, y: Float) = floatArrayOf(x + pdPage.cropBox.lowerLeftX, pdPage.cropBox.upperRightY - y)
}

/** Text of a page: blocks, lines, characters. */
class StructuredText internal constructor(val blocks: Array<TextBlock>) {
    class TextBlock(@JvmField val lines: Array<TextLine>)
    class TextLine(@JvmField val chars: Array<TextChar>)

    /** One character: code point [c] and its [quad]. */
    class TextChar(@JvmField val c: Int, @JvmField val quad: Quad) {
        val isWhitespace: Boolean get() = Character.isWhitespace(c)
    }

    fun destroy() {}
}
