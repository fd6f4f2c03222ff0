package app.util

import com.arkivanov.essenty.lifecycle.Lifecycle

/** The lifecycle state checks that bindings make before they subscribe. */
object LifecycleChecks {
    fun isDestroyed(lifecycle: Lifecycle): Boolean = lifecycle.state == Lifecycle.State.DESTROYED
}
