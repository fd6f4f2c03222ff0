/*
 * Converts each TriggerData into a TriggerDataEntry holding its trigger id, schedule id and JSON
 * form, then hands the list and the store's r() result to a LambdaDispatcher run through
 * FetchUtils.execute.
 */
package app.schedule

import app.util.FetchUtils

class TriggerDataMappingTask(private val holder: StoreHolder, private val triggerDataList: ArrayList<TriggerData>) : suspend () -> Unit {
    override suspend fun invoke() {
        val session = holder.store.r()
        // Presized to the input count; an empty input still dispatches an empty list.
        val list = ArrayList<Any>(triggerDataList.size)
        val iterator = triggerDataList.iterator()
        while (iterator.hasNext()) {
            val data = iterator.next()
            val e = data.toJsonValue()
            var trigger_id = data.trigger_id
            var schedule_id = data.schedule_id
            val entry = TriggerDataEntry(0, trigger_id, schedule_id, e)
            list.add(entry)
        }
        val mapper = LambdaDispatcher(3, session, list)
        FetchUtils.execute(session.flow, mapper)
    }
}
