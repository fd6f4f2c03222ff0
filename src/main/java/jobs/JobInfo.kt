package jobs

import jsonvalues.JsonValue

/**
 * A job for the job scheduler: its action and the component that runs it, its extras, whether it needs a
 * network, its delays and what to do when a job of the same component and action is waiting
 * ([conflictStrategy]: 0 replaces it, 1 appends to it, any other keeps it).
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
)

/** A job could not be scheduled. */
class JobSchedulingException(message: String, cause: Throwable?) : Exception(message, cause)
