/*
 * A suspending refresh selected by id. Id 0 empties every TouchTracker bucket under its lock, and
 * any other id refreshes each registered session while holding SessionRegistry's mutex.
 */
package app.timer

import kotlinx.coroutines.sync.withLock
import session.SessionRegistry

object RefreshCoroutine {
    suspend fun refresh(id: Int) {
        when (id) {
            0 -> {
                // Replaces every bucket with an empty list, keeping the keys.
                TouchTracker.eventFlow.withLock {
                    for (key in TouchTracker.touchData.buckets.keys) {
                        TouchTracker.touchData.buckets[key] = ArrayList()
                    }
                }
            }

            else -> {
                SessionRegistry.mutex.withLock {
                    for (entry in SessionRegistry.sessions) {
                        // Refreshes run one after another, and the mutex stays held until the last
                        // one returns.
                        entry.refresh()
                    }
                }
            }
        }
    }
}
