package app.functions

import androidx.compose.ui.Modifier

// Compose UI's modifier names that the compiled composables read under coded names.

/** The empty [Modifier] (its companion), read as `Modifier.P0_3`. */
internal val Modifier.Companion.P0_3: Modifier.Companion get() = this
