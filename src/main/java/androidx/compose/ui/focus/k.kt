package androidx.compose.ui.focus

/** Compose UI's focus manager (what `platform.l0_2.i` provides) under the coded name the compiled screens cast it to. */
typealias k = FocusManager
