/*
 * Collects the owner's session flow, passing each emitted value to a mode-1 SessionStateCollector
 * until the flow completes or the coroutine is cancelled.
 */
package app.guesthome

import app.session.SessionStateCollector
import kotlinx.coroutines.CoroutineScope

internal class ObserveStateCoroutine(private val owner: GuestHomeComponent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.sessionManager.sessionFlow()
            .collect(SessionStateCollector(owner, 1))
    }
}
