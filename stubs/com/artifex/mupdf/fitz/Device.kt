// Stands in for MuPDF's NativeDevice, Cookie and DisplayList (com.artifex.mupdf.fitz).
package com.artifex.mupdf.fitz

/** A drawing target for a page. */
open class NativeDevice {
    internal open fun drawPage(page: Page, ctm: Matrix) {}
    open fun close() {}
    open fun destroy() {}
}

/** Lets a running draw be stopped from another thread. */
class Cookie {
    @Volatile internal var aborted = false
    fun abort() { aborted = true }
    fun destroy() {}
}

/** The drawing of one page, replayed onto a device. */
class DisplayList internal constructor(private val page: Page) {
    fun run(dev: NativeDevice, ctm: Matrix, cookie: Cookie?) {
        if (cookie?.aborted != true) dev.drawPage(page, ctm)
    }

    fun destroy() {}
}
