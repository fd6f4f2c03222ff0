package app.session4

import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref
import java.io.Serializable
import java.util.ArrayList

// Copies the shared session list and checks the refresh interval
class SessionSnapshotTask(private val holder: Serializable) {

    // Stores a copy of the shared session list in the holder
    suspend fun copySessions() {
        SessionStore.mutex.withLock {
            // The copy is shallow: the snapshot holds the same session objects as the shared list.
            val copy = SessionStore.list.clone()
            (holder as Ref.ObjectRef<Any?>).element = copy as ArrayList<*>
        }
    }

    // Sets the flag once 95% of the five-minute interval has passed since the last refresh, and records the time
    suspend fun refreshTimestamp() {

        SessionStore.timeMutex.withLock {

            val now = System.currentTimeMillis()
            val elapsed = now - SessionStore.lastTime
            // Example: 300000 * 0.95 = 285000 ms, so a refresh is due after 4 minutes 45 seconds.
            val threshold = 300000L * 0.95

            if (elapsed >= threshold) {
                (holder as Ref.BooleanRef).element = true
                // The time only moves forward on success, so skipped calls do not push the next
                // refresh back.
                SessionStore.lastTime = now
            } else {
                (holder as Ref.BooleanRef).element = false
            }

        }

    }

}
