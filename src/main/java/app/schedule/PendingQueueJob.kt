/*
 * Drains the pending set through EventCollector's kind-0 branch; run suspends while collecting.
 */
package app.schedule

class PendingQueueJob(private val scheduleRepository: ScheduleRepository) {

    suspend fun run() {
        scheduleRepository.pending.collect(EventCollector(scheduleRepository, 0))
    }
}
