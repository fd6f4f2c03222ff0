package runtime

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkRequest

/** The app's work manager; androidx.work's. */
object WorkManagerImpl {
    @JvmStatic
    fun getInstance(context: Context): androidx.work.impl.WorkManagerImpl = androidx.work.impl.WorkManagerImpl.getInstance(context)
}

/**
 * Unique work of [name] made of [requests]; [policy] is the code of the policy for work of that name that is
 * already waiting (the codes of ExistingWorkPolicy in order, from 1: 1 replaces, 2 keeps, 4 appends or
 * replaces). The work is androidx.work's.
 */
class WorkContinuationImpl(
    workManager: androidx.work.impl.WorkManagerImpl,
    name: String,
    policy: Int,
    requests: List<WorkRequest>,
) {
    private val continuation =
        androidx.work.impl.WorkContinuationImpl(workManager, name, ExistingWorkPolicy.entries[policy - 1], requests)

    fun enqueue() = continuation.enqueue()
}
