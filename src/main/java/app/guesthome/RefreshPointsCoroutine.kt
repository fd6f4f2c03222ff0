package app.guesthome

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body whose only step is running the owner's guest login.
 */
internal class RefreshPointsCoroutine(private val owner: GuestHomeComponent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.loginAsGuest()
    }
}
