/*
 * Suspend task that wraps the store's r() result, the schedule id and the callback in a
 * StoreFetchRequest, then returns FetchUtils.execute's result.
 */
package app.schedule

import app.util.FetchUtils

class AutomationStoreFlowTask(private val holder: StoreHolder, private val scheduleId: String, private val callback: (Any?) -> Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val session = holder.store.r()
        val request = StoreFetchRequest(session, scheduleId, callback)
        return FetchUtils.execute(session.flow, request)
    }
}
