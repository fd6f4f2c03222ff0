package app.navigation

import app.util.AnalyticsTracker
import com.arkivanov.essenty.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

/** A component's coroutine scope, cancelled when the component is destroyed (the gift message step saves in it). */
fun componentScope(componentContext: LifecycleOwner): CoroutineScope = AnalyticsTracker.componentScope(componentContext)

/** The same scope, asked for by the component itself (the onboarding form's `componentScope()`). */
@JvmName("ownComponentScope")
fun LifecycleOwner.componentScope(): CoroutineScope = componentScope(this)
