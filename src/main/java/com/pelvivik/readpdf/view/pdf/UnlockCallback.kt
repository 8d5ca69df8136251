package com.pelvivik.readpdf.view.pdf

/**
 * Run by PdfPreviewHandler once the password has been handed to the document.
 */
typealias UnlockCallback = () -> Any?
