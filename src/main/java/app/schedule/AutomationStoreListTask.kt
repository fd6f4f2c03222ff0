/*
 * Suspend task that wraps the store's r() result, the item list and a two-argument callback in a
 * StoreFetchRequest, then returns FetchUtils.execute's result.
 */
package app.schedule

import app.util.FetchUtils

class AutomationStoreListTask(private val holder: StoreHolder, private val items: List<String>, private val callback: (Any?, Any?) -> Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val session = holder.store.r()
        val request = StoreFetchRequest(session, items, callback)
        return FetchUtils.execute(session.flow, request)
    }
}
