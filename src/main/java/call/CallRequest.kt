package call

import kotlinx.coroutines.Job

/** A request that a [engine.CallEngine] executes; its call runs as a child of [executionJob] (`app.util.ClosableText.launchInScope`). */
interface CallRequest {
    val executionJob: Job
}
