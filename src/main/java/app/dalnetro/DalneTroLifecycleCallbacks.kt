package app.dalnetro

import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.launch

/**
 * The love-it list's start callback, as the start callback `app/dispatch3/TaskDispatcher` (its last kind) is: once the
 * list is started, it follows the sign-in state ([initialLoadCoroutine]) on the list's scope.
 */
internal class DalneTroLifecycleCallbacks(
    private val lifecycle: Lifecycle,
    private val owner: DalneTroComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        // One-shot: unsubscribes before launching, so a later start does not follow the session twice.
        lifecycle.unsubscribe(this)
        owner.scope.launch { owner.initialLoadCoroutine() }
    }
}
