package app.component2

import app.analytics.CallbackRegistry
import app.analytics.LifecycleCallbacks
import app.analytics.ScreenState
import com.arkivanov.essenty.lifecycle.Lifecycle

/** A component's Essenty lifecycle as the coded callers' [CallbackRegistry]. */
class LifecycleCallbackRegistry(private val lifecycle: Lifecycle) : CallbackRegistry {
    private val subscriptions = HashMap<LifecycleCallbacks, Lifecycle.Callbacks>()

    override fun addCallback(callbacks: LifecycleCallbacks) {
        val subscription = object : Lifecycle.Callbacks {
            override fun onCreate() = callbacks.onCreate()
            override fun onStart() = callbacks.onStart()
            override fun onResume() = callbacks.onResume()
            override fun onPause() = callbacks.onPause()
            override fun onStop() = callbacks.onStop()
            override fun onDestroy() = callbacks.onDestroy()
        }
        subscriptions[callbacks] = subscription
        lifecycle.subscribe(subscription)
    }

    override fun removeCallback(callbacks: LifecycleCallbacks) {
        subscriptions.remove(callbacks)?.let(lifecycle::unsubscribe)
    }

    override fun getState(): ScreenState = ScreenState.valueOf(lifecycle.state.name)
}
