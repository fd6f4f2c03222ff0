package app.guesthome

import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.launch

/**
 * The guest home's start callback, as the start callback `app/dispatch3/TaskDispatcher` (kind 7) is: once the home
 * is started, it follows the session ([ObserveStateCoroutine]) on the home's scope, which loads the home for it.
 */
internal class GuestHomeLifecycleCallbacks(
    private val lifecycle: Lifecycle,
    private val owner: GuestHomeComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        // One-shot: unsubscribes before launching, so a later start does not follow the session twice.
        lifecycle.unsubscribe(this)
        owner.coroutineScope.launch { ObserveStateCoroutine(owner).invoke(this) }
    }
}
