package androidx.compose.ui.platform

/** The software keyboard's controller (what `l0_2.p` provides), under the coded name the compiled code casts to. */
typealias M0_2 = SoftwareKeyboardController

/**
 * The same controller under the coded name that the compiled keyboard actions cast it to before they hide the
 * keyboard: [a] hides it, handing on to the library's own.
 */
typealias m0_2 = SoftwareKeyboardController

fun m0_2.a() = hide()
