package app.session4

import app.compose4.ForegroundImageAdapter
import app.config.TokenKey
import kotlinx.coroutines.sync.withLock
import java.util.NoSuchElementException

// Handles the pending entries of a session and lookups in the shared session list
class SessionUserTask(private val session: ForegroundImageAdapter) {

    // Finds the first session whose state id equals the key, or the first session when the key is null
    suspend fun findMatching(key: String?): ForegroundImageAdapter? {

        return SessionStore.mutex.withLock {

            try {

                // With a null key the loop returns the first element, so any session matches.
                for (element in SessionStore.list) {
                    if (key != null) {
                        if (element.state.id == key) {
                            return@withLock element
                        }
                    } else {
                        return@withLock element
                    }
                }

                // An empty list or no match ends here, and the catch below turns it into null.
                throw NoSuchElementException(
                    "Collection contains no element matching the predicate."
                )

            } catch (_: NoSuchElementException) {
                null
            }

        }

    }

    // Adds a key to the session's pending entries
    suspend fun addToPending(key: String?): Any? {
        return session.mutex.withLock {
            session.pending.add(key)
        }
    }

    // Takes and clears the pending entries, then sends them with the stored user id
    suspend fun flushPending() {

        // Without a stored user id, the pending entries are left untouched for a later flush.
        val key = session.userInfo.userKey(TokenKey.USER_ID, session.state.id)

        if (key != null && key.length > 0) {

            val collected = ArrayList<String>()

            session.mutex.withLock {

                // Each entry is cast to String, so a null added by addToPending throws here with
                // the lock released.
                for (item in session.pending) {
                    collected.add(item as String)
                }

                // Entries are cleared under the same lock they were read under, so none added
                // meanwhile are lost.
                session.pending.clear()

            }

            if (collected.isNotEmpty()) {

                val payload = SessionPayload(key, null, collected)

                // Sending happens after the lock is released; if it fails, the collected entries
                // are not restored.
                session.send(payload)

            }

        }

    }

}
