package requests

import androidx.work.BackoffPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import work.Constraints
import work.WorkData
import java.util.concurrent.TimeUnit

/**
 * Builds a one-time work request for a worker class: its tags, its input and constraints (the request's
 * [workSpec]), its backoff and initial delays. The request is androidx.work's.
 */
class OneTimeRequestBuilder(private val workerClass: Class<out ListenableWorker>) {
    val tags = LinkedHashSet<String>()
    val workSpec = Spec()
    private var backoffMs = -1L
    private var initialDelayMs = 0L

    /** Retries back off exponentially from [delay]. */
    fun setBackoffDelay(delay: Long, unit: TimeUnit): OneTimeRequestBuilder = apply { backoffMs = unit.toMillis(delay) }

    fun setInitialDelay(delay: Long, unit: TimeUnit): OneTimeRequestBuilder = apply { initialDelayMs = unit.toMillis(delay) }

    fun build(): WorkRequest {
        val builder = OneTimeWorkRequest.Builder(workerClass)
        tags.forEach { builder.addTag(it) }
        workSpec.input?.let { builder.setInputData(it.data) }
        workSpec.constraints?.let { builder.setConstraints(it.constraints) }
        if (backoffMs >= 0) builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL, backoffMs, TimeUnit.MILLISECONDS)
        if (initialDelayMs > 0) builder.setInitialDelay(initialDelayMs, TimeUnit.MILLISECONDS)
        return builder.build()
    }

    /** What the request carries: its input and its constraints. */
    class Spec {
        var input: WorkData? = null
        var constraints: Constraints? = null
    }
}
