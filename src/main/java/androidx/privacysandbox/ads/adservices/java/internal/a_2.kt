package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred

class a_2(
    val source: Deferred<*>,
    val result: Any?
) : CallbackToFutureAdapter.Resolver<Any?> {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // The completer is settled only when the source Deferred finishes, whether it succeeds,
        // fails or is cancelled.
        source.invokeOnCompletion(`CoroutineAdapterKt$asListenableFuture$1$1`(completer, source))
        return result
    }
}
