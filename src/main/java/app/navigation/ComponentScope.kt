package app.navigation

import app.util.AnalyticsTracker
import com.arkivanov.essenty.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

/** A component's coroutine scope, cancelled when the component is destroyed (the gift message step saves in it). */
fun componentScope(componentContext: LifecycleOwner): CoroutineScope = AnalyticsTracker.componentScope(componentContext)
