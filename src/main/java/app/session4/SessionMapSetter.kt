package app.session4

import app.compose4.ForegroundImageAdapter
import kotlinx.coroutines.sync.withLock

class SessionMapSetter(
    private val session: ForegroundImageAdapter,
    private val sourceMap: HashMap<String, Any>
) {

    // Stores the map as the session state's primary map
    suspend fun setPrimary() {

        session.mutex.withLock {
            // The map is stored by reference, not copied, so later changes to sourceMap show up in
            // the session state.
            session.state.sessionMap = sourceMap
        }

    }

    // Stores the map as the session state's secondary map
    suspend fun setSecondary() {

        session.mutex.withLock {
            // The same map instance may end up as both primary and secondary if both setters run.
            session.state.sessionMapAlt = sourceMap
        }

    }

}
