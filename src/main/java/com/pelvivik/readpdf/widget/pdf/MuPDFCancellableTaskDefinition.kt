/*
 * Task definition that passes a MuPDF Cookie to runTask, so that cancel can abort the running work
 * through that cookie. destroy frees the cookie only once and then nulls it, so runTask receives
 * null from then on.
 */
package com.pelvivik.readpdf.widget.pdf

import com.artifex.mupdf.fitz.Cookie

abstract class MuPDFCancellableTaskDefinition<Params, Result>: CancellableTaskDefinition<Params, Result> {

    private var cookie: Cookie? = Cookie()

    abstract fun runTask(cookie: Cookie?, vararg params: Params): Boolean?

    override fun execute(vararg params: Params): Result {
        @Suppress("UNCHECKED_CAST")
        return runTask(cookie, *params) as Result
    }

    override fun cancel() {
        cookie?.abort()
    }

    override fun destroy() {
        cookie?.let {
            it.destroy()
            this.cookie = null
        }
    }
}
