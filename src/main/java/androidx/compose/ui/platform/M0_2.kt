package androidx.compose.ui.platform

/** The software keyboard's controller (what `l0_2.p` provides), under the coded name the compiled code casts to. */
typealias M0_2 = SoftwareKeyboardController
