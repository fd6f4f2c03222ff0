package app.session

import app.auth.model.AuthState
import app.auth.model.Authenticated
import app.auth.model.Unauthenticated
import app.guesthome.GuestHomeComponent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the session for the guest home (kind 1, as `remotedata/RemoteDataDispatcher`'s kind 1 does): a signed-in
 * member's home loads in full, a guest's home loads the guest modules again.
 */
internal class SessionStateCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val component = target as GuestHomeComponent
        when (value as AuthState) {
            is Authenticated -> component.startHomeLoad()
            is Unauthenticated -> component.restartHomeLoad()
        }
    }
}
