/*
 * A timer task whose id picks its work. Id 0 marks TouchTracker idle without touch, and any other
 * id refreshes all registered sessions. The session branch blocks the timer thread on
 * SessionRegistry's mutex twice: first to check whether sessions exist, then to copy them. The
 * refreshes are launched only after the lock is released.
 */
package app.timer

import Qn.P_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import session.SessionEntry
import session.SessionRegistry
import java.util.TimerTask

class SessionTimerTask(@JvmField val id: Int) : TimerTask() {
    override fun run() {
        when (id) {
            0 -> {
                TouchTracker.updateState(VideoItem.IDLE_WITHOUT_TOUCH)
            }

            else -> {
                var hasSessions = false
                runBlocking {
                    SessionRegistry.mutex.withLock {
                        hasSessions = SessionRegistry.sessions.isNotEmpty()
                    }
                }

                if (hasSessions) {
                    var snapshot: ArrayList<SessionEntry>? = null
                    runBlocking {
                        SessionRegistry.mutex.withLock {
                            // The copy lets refreshes run without the mutex held. The registry may
                            // change between the check and the copy, and an empty copy simply
                            // launches nothing.
                            snapshot = ArrayList(SessionRegistry.sessions)
                        }
                    }
                    // Each session is refreshed in its own coroutine.
                    for (entry in snapshot!!) {
                        // A new scope on P_2.a is created per session, and nothing waits on these
                        // jobs, so run returns before any refresh finishes.
                        CoroutineScope(P_2.a).launch {
                            entry.refresh()
                        }
                    }
                }
            }
        }
    }
}
