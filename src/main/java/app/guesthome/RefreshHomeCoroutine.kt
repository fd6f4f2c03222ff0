package app.guesthome

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body whose only step is reloading the owner's home modules.
 */
internal class RefreshHomeCoroutine(private val owner: GuestHomeComponent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.loadModules()
    }
}
