package app.session4

import app.compose4.ForegroundImageAdapter
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import java.util.Timer

// Runs mutex-guarded operations on a session and on the shared session list
class SessionTaskRunner(private val session: ForegroundImageAdapter) {

    // Drops the session's timer, then flushes the pending entries in the background
    suspend fun clearTimer() {

        session.mutex.withLock {
            session.timer?.cancel()
            session.timer = null
        }

        // The flush runs outside the lock because flushPending takes session.mutex itself, and
        // Mutex is not reentrant.
        CoroutineScope(Dispatchers.Default).launch {
            SessionUserTask(session).flushPending()
        }

    }

    // Creates the session's timer if it has none and hands it to the main thread
    suspend fun scheduleTimer() {

        session.mutex.withLock {

            // The null check inside the lock keeps concurrent callers from creating a second
            // timer.
            if (session.timer == null) {

                try {

                    val newTimer = Timer()
                    session.timer = newTimer

                    // The timer is set on the session before the post, so a failure to post leaves
                    // it in place.
                    Handler(Looper.getMainLooper())
                        .post(com.lansano.otpublishers.headless.Internal.Helper.i_2(25, newTimer, session))

                } catch (_: Exception) { }

            }

        }

    }

    // Removes the session from the shared session list
    suspend fun removeSession(): Boolean = SessionStore.mutex.withLock {
        // Every entry equal to this session is removed, so duplicates added by addSession all go.
        SessionStore.list.removeAll { it == session }
    }

    // Adds the session to the shared session list
    suspend fun addSession(): Boolean {

        return SessionStore.mutex.withLock {
            // No duplicate check is made, so adding twice leaves the session in the list twice.
            SessionStore.list.add(session)
        }

    }

}
