package common

import app.util.AnalyticsTracker
import com.arkivanov.essenty.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

/** A scope that lives as long as the component's lifecycle. */
fun LifecycleOwner.componentScope(): CoroutineScope = AnalyticsTracker.componentScope(this)

/** Sends the component's event [name] with [attributes] to the app's analytics. */
fun Any.trackEvent(name: String, attributes: Map<String, Any?>) = AnalyticsTracker.trackEvent(this, name, attributes)
