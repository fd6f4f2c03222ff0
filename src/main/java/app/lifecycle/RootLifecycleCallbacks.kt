package app.lifecycle

import app.root.RootComponent
import com.arkivanov.essenty.lifecycle.Lifecycle

/** The root's lifecycle callbacks. */
class RootLifecycleCallbacks(private val lifecycle: Lifecycle, private val root: RootComponent) : Lifecycle.Callbacks
