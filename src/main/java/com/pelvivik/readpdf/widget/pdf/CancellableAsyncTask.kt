/*
 * Runs a task definition on an AsyncTask. The definition executes on the background thread, while
 * onStart and onResult are hooks that run on the main thread. The definition is destroyed after a
 * result is delivered or after cancellation. cancelTask interrupts the thread, aborts the
 * definition, then calls get and discards its exceptions.
 */
package com.pelvivik.readpdf.widget.pdf

import android.os.AsyncTask
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

open class CancellableAsyncTask<Params, Result>(private val definition: MuPDFCancellableTaskDefinition<Params, Result>) {

    val asyncTask = object : AsyncTask<Params, Void, Result>() {

        override fun onPreExecute() {
            onStart()
        }

        override fun doInBackground(vararg params: Params): Result? {
            @Suppress("UNCHECKED_CAST")
            return definition.execute(*params) as Result?
        }

        override fun onPostExecute(result: Result?) {
            onResult(result)
            // Destroyed after onResult, so the result is handled before the definition's resources
            // are freed.
            definition.destroy()
        }

        override fun onCancelled(result: Result?) {
            definition.destroy()
        }
    }

    open fun onStart() {
    }

    open fun onResult(result: Result?) {
    }

    fun cancelTask() {
        asyncTask.cancel(true)
        definition.cancel()

        try {
            // After a successful cancel, get throws CancellationException, which is discarded like
            // the other two.
            asyncTask.get()
        } catch (e: InterruptedException) {
        } catch (e: ExecutionException) {
        } catch (e: CancellationException) {
        }
    }
}
