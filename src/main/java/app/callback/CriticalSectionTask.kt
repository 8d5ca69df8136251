package app.callback

import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard

/**
 * The scheduler's step run under its guard (kind 0, the only one used): stores the event and
 * schedules its upload for the transport context.
 */
class CriticalSectionTask(
    val kind: Int,
    val scheduler: DefaultScheduler,
    val transportContext: TransportContext,
    val event: EventInternal,
) : SynchronizationGuard.CriticalSection<Any?> {
    override fun execute(): Any? {
        scheduler.eventStore.persist(transportContext, event)
        scheduler.workScheduler.schedule(transportContext, 1)
        return null
    }
}
