package app.core

import app.util.AnalyticsTracker
import com.arkivanov.essenty.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

/** A coroutine scope that lives as long as the component: cancelled when it is destroyed. */
fun LifecycleOwner.componentScope(): CoroutineScope = AnalyticsTracker.componentScope(this)
