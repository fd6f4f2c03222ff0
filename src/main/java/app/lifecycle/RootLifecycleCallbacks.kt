package app.lifecycle

import app.root.CartRefreshJob
import app.root.ObserveConfigJob
import app.root.RootComponent
import app.root.SessionStartupJob
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.launch

/**
 * The root's lifecycle callbacks: once the root is created (from the activity, after the waiting room's check), it
 * starts its jobs on its scope, as the create callback `app/dispatch3/TaskDispatcher` (kind 2) does: the basket's
 * updates go to the root's collector, and each new guest session asks the commerce site for its session
 * (`ObserveConfigJob`), and the session's start-up job (`SessionStartupJob`: the settings and the tabs, the session's
 * migration, the theme and the onboarding queue) runs.
 */
class RootLifecycleCallbacks(private val lifecycle: Lifecycle, private val root: RootComponent) : Lifecycle.Callbacks {
    override fun onCreate() {
        // One-shot: unsubscribes before starting the jobs.
        lifecycle.unsubscribe(this)
        root.coroutineScope.launch { ObserveConfigJob(root).run() }
        root.coroutineScope.launch { CartRefreshJob(root).run() }
        root.coroutineScope.launch { SessionStartupJob(root).run() }
    }
}
