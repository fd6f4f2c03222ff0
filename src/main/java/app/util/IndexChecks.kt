/*
 * Holds argument checks that throw with descriptive messages. checkElementIndex and
 * checkRangeBounds validate a position against a size, and they share badPositionMessage for
 * positions that may equal the size. checkContentTriggerLimit counts work requests with content
 * URI triggers across a continuation and all its ancestors, and adds the matching rows already in
 * the work database. It rejects the enqueue with IllegalArgumentException when that total exceeds
 * the configured limit. invalidIndexException only builds its exception, and the caller must throw
 * it.
 */
package app.util

import androidx.work.impl.WorkDatabase
import androidx.room.RoomSQLiteQuery
import androidx.work.Configuration
import androidx.work.impl.WorkContinuationImpl as WorkContinuation

fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        // Valid indexes run from 0 to size minus 1: index 5 with size 3 gives "index (5) must be
        // less than size (3)". A negative size with a bad index throws IllegalArgumentException
        // instead.
        throw IndexOutOfBoundsException(if (index < 0) "index ($index) must not be negative" else if (size < 0) throw IllegalArgumentException("negative size: $size") else "index ($index) must be less than size ($size)")
    }
}

fun checkRangeBounds(startIndex: Int, endIndex: Int, size: Int) {
    // The end is exclusive, so 0 <= start <= end <= size. For start 2, end 1, size 5, both
    // positions are in bounds, so the last message is used.
    if (startIndex < 0 || endIndex < startIndex || endIndex > size) {
        throw IndexOutOfBoundsException(
            if (startIndex < 0 || startIndex > size)
                badPositionMessage(startIndex, size, "start index")
            else if (endIndex < 0 || endIndex > size)
                badPositionMessage(endIndex, size, "end index")
            else
                "end index ($endIndex) must not be less than start index ($startIndex)"
        )
    }
}

/**
 * Says "greater than" because a range position may equal size. A negative size throws instead of
 * producing a message.
 */
fun badPositionMessage(index: Int, size: Int, desc: String): String = when {
    index < 0 -> "$desc ($index) must not be negative"
    size < 0 -> throw IllegalArgumentException("negative size: $size")
    else -> "$desc ($index) must not be greater than size ($size)"
}

/**
 * Check that the number of workers immediately scheduled due to content uri triggers is below specified limit.
 */
fun checkContentTriggerLimit(workDatabase: WorkDatabase, configuration: Configuration, continuation: WorkContinuation) {
    val contentTriggersRequested = continuation.recursivelyCountContentTriggersRequested(0)
    // Nothing requested means nothing to check, so the database query is skipped.
    if (contentTriggersRequested == 0) return
    val workSpecDao = workDatabase.workSpecDao()
    // Counts rows with a non-empty content_uri_triggers column whose state is outside the listed
    // set.
    val query = RoomSQLiteQuery.acquire(
        "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)",
        0
    )
    val database = workDatabase
    database.assertNotSuspendingTransaction()
    var contentTriggersAlreadyPresentInDb = 0
    val cursor = QueryUtils.query(database, query, false)
    try {
        // An empty result leaves the count at 0.
        if (cursor.moveToFirst()) {
            contentTriggersAlreadyPresentInDb = cursor.getInt(0)
        }
    } finally {
        // Runs even if reading fails, so the cursor is closed and the query is returned to Room's
        // pool.
        cursor.close()
        query.release()
    }
    val contentTriggersLimit = configuration.contentUriTriggerWorkersLimit
    // Example: 3 requested plus 48 in the database is 51, and with a limit of 50, require throws.
    val totalContentTriggersCountAfterEnqueue = contentTriggersRequested + contentTriggersAlreadyPresentInDb
    require(totalContentTriggersCountAfterEnqueue <= contentTriggersLimit) {
        "Too many workers with contentUriTriggers are enqueued:\n" +
                "contentUriTrigger workers limit: $contentTriggersLimit;\n" +
                "already enqueued count: $contentTriggersAlreadyPresentInDb;\n" +
                "current enqueue operation count: $contentTriggersRequested.\n" +
                "To address this issue you can: \n" +
                "1. enqueue less workers or batch some of workers with content uri triggers together;\n" +
                "2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\n" +
                "Please beware that workers with content uri triggers immediately occupy slots in " +
                "JobScheduler so no updates to content uris are missed."
    }
}

/**
 * Walks the continuation and its parents breadth first, adding to the counts passed in. A parent
 * reached through several children is queued, and so counted, once per child.
 */
private fun WorkContinuation.recursivelyCountContentTriggersRequested(counts: Int): Int {
    val continuation: WorkContinuation = this
    var contentTriggerContinuationsCount = counts
    val queue = arrayListOf<WorkContinuation>(continuation)
    while (queue.isNotEmpty()) {
        val current = queue.removeFirst()
        // Counts work items in this continuation that have at least one content URI trigger.
        contentTriggerContinuationsCount += current.work.count {
            it.workSpec.constraints.contentUriTriggers.isNotEmpty()
        }
        current.parents?.let { queue.addAll(it) }
    }
    return contentTriggerContinuationsCount
}

fun invalidIndexException(ex: Int, key: String): IllegalArgumentException {
    // The upper bound is ex minus 1: with ex 4 the message says between 0 and 3.
    return IllegalArgumentException("Attempted to create a $key with an invalid index. Please use an index that is between 0 and ${ex - 1} and try again.")
}
