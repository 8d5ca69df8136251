/*
 * Runnable whose run throws a NullPointerException each time it executes.
 */
package com.pelvivik.readpdf.view.nativead

class PageCallbackRunnable : Runnable {
    override fun run() {
        throw NullPointerException()
    }
}
