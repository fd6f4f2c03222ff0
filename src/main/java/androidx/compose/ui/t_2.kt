package androidx.compose.ui

/** Compose's [Modifier] under the coded name the compiled composables give it (its companion is `app.functions.P0_3`). */
typealias t_2 = Modifier
