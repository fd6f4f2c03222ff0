package session

import app.auth.model.AuthState
import app.auth.model.Authenticated
import app.auth.model.Unauthenticated
import app.dalnetro.DalneTroComponent
import app.dalnetro.StateReducer
import app.support.updateState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the session for the love-it list (as `remotedata/RemoteDataDispatcher`'s kind 2 does): a signed-in member's
 * list loads again; for a guest the pending load stops and the list is emptied.
 */
class SessionFlowCollector(private val component: DalneTroComponent) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value as AuthState) {
            is Authenticated -> component.reload()
            is Unauthenticated -> {
                component.pendingJob?.cancel(null)
                updateState(component.listState, StateReducer.EmptyState())
            }
        }
    }
}
