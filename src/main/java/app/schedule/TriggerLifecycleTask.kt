/*
 * Runs schedule steps in a fixed order: prepare, log the ids through a DiagnosticMessageSupplier
 * of kind 0, store them, pass them to lifecycle.check, then flush.
 */
package app.schedule

import com.urbanairship.UALog
import kotlinx.coroutines.CoroutineScope

class TriggerLifecycleTask(private val processor: ScheduleRepository, private val scheduleIds: List<String>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        processor.prepareSchedules()
        val supplier = DiagnosticMessageSupplier(scheduleIds, 0)
        @Suppress("UNCHECKED_CAST")
        UALog.d(null, supplier as () -> String)
        processor.holder.storeSchedules(this.scheduleIds)
        processor.lifecycle.check(this.scheduleIds)
        processor.flushSchedules()
    }
}
