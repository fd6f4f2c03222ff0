package app.lifecycle

// Essenty's component lifecycle under the names that the screens' Kotlin files import it by; each is
// the library's own type (its state, `subscribe` and `Callbacks`).

typealias Lifecycle = com.arkivanov.essenty.lifecycle.Lifecycle

typealias ComponentLifecycle = com.arkivanov.essenty.lifecycle.Lifecycle

typealias LifecycleState = com.arkivanov.essenty.lifecycle.Lifecycle.State
