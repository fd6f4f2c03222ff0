package jobs

import jsonvalues.JsonValue

/**
 * A job for the job scheduler: its action and the component that runs it, its extras, whether it needs a
 * network, its delays and what to do when a job of the same component and action is waiting
 * ([conflictStrategy]: [REPLACE], [APPEND] or [KEEP]).
 */
class JobInfo(
    val action: String,
    val component: String,
    val extras: JsonValue,
    val networkRequired: Boolean,
    val minDelayMs: Long,
    val initialBackoffMs: Long,
    val conflictStrategy: Int,
    val rateLimitIds: List<String>,
) {
    companion object {
        const val REPLACE = 0
        const val APPEND = 1
        const val KEEP = 2
    }
}

/** A job could not be scheduled. */
class JobSchedulingException(message: String, cause: Throwable?) : Exception(message, cause)
