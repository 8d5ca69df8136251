/*
 * Contract for a background job that can be run, aborted midway and released.
 */
package com.pelvivik.readpdf.widget.pdf

interface CancellableTaskDefinition<Params, Result> {
    fun execute(vararg params: Params): Result?
    fun cancel()
    fun destroy()
}
