package app.lifecycle

import com.arkivanov.essenty.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope

/** A component's coroutine scope: Essenty's, cancelled when its lifecycle is destroyed. */
fun scopeFor(owner: LifecycleOwner): CoroutineScope = owner.coroutineScope()
