// Stands in for MuPDF's PDFObject and PDFGraftMap (com.artifex.mupdf.fitz), over PDFBox COS objects.
package com.artifex.mupdf.fitz

import org.apache.pdfbox.cos.COSBase
import org.apache.pdfbox.cos.COSDictionary
import org.apache.pdfbox.cos.COSNull
import org.apache.pdfbox.cos.COSObject
import org.apache.pdfbox.multipdf.PDFCloneUtility
import org.apache.pdfbox.pdmodel.PDDocument

/** A PDF object; a missing or null entry reads as a null object. */
class PDFObject internal constructor(internal val obj: COSBase?) {
    private val direct: COSBase? get() = (obj as? COSObject)?.`object` ?: obj

    val isNull: Boolean get() = direct == null || direct is COSNull

    /** Entry [key] of a dictionary. */
    fun get(key: String) = PDFObject((direct as? COSDictionary)?.getItem(key))

    /** Sets entry [key] of a dictionary. */
    fun put(key: String, value: PDFObject) {
        (direct as COSDictionary).setItem(key, value.obj)
    }

    fun destroy() {}
}

/** Copies objects of one document into [dest]; an object met twice is copied once. */
class PDFGraftMap internal constructor(dest: PDDocument) {
    private val cloner = object : PDFCloneUtility(dest) {}

    fun graftObject(obj: PDFObject) = PDFObject(cloner.cloneForNewDocument(obj.obj))
}
