package app.functions

// Compose runtime's types under the names that the compiled composables import them by; each is the
// runtime's own type.

/** The runtime's [androidx.compose.runtime.MutableState] (its `value` read and written by the callers). */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** The runtime's [androidx.compose.runtime.Composer] (the callers cast it to `ComposerImpl` for the coded members). */
typealias ComposerHandle = androidx.compose.runtime.Composer

/** The runtime's read-only [androidx.compose.runtime.State]. */
typealias State<T> = androidx.compose.runtime.State<T>

/** The runtime's [androidx.compose.runtime.Composer] as other compiled lambdas name it (also cast to `ComposerImpl`). */
typealias ComposeContext = androidx.compose.runtime.Composer
