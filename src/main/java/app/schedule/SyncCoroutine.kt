/*
 * Runs one sync pass on main: prepareSync, then states are refreshed through SwitchLambda case 0
 * and processed, then completeSync.
 */
package app.schedule

import app.model.ScheduleDefinition
import com.urbanairship.UALog
import kotlinx.coroutines.CoroutineScope

class SyncCoroutine(
    @JvmField val main: ScheduleRepository,
    @JvmField val index: List<ScheduleDefinition>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        main.prepareSync()

        // For a duplicate id, associateBy keeps the last definition in index.
        val a = index.associateBy { it.id }
        UALog.d(message = LogMessageSupplier(1, a.keys))

        // refresh the stored state of every schedule, then hand the results on
        val source = main.store.updateStates(a.keys.toList(), SwitchLambda(0, a, main))
        main.processor.process(source)

        // An exception from an earlier step skips this call, since no finally surrounds the steps.
        main.completeSync()
    }
}
