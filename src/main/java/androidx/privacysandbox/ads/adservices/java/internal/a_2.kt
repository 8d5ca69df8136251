/*
 * Bridges a coroutine Deferred to a CallbackToFutureAdapter future: when the Deferred finishes,
 * its value, cancellation or failure is copied onto the completer.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred

class a_2(
    val source: Deferred<*>,
    val result: Any?
) : CallbackToFutureAdapter.Resolver<Any?> {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        source.invokeOnCompletion { cause ->
            when (cause) {
                null -> completer.set(source.getCompleted())
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(cause)
            }
        }
        // Whatever was passed in as result becomes the adapter's debug tag for the future.
        return result
    }
}
