package j1

/** Compose's semantics receiver (the block of `Modifier.semantics`), under the name its callers use. */
typealias y_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
