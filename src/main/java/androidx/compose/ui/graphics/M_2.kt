package androidx.compose.ui.graphics

/** Compose's [Shape] under the coded name the compiled dialog takes it by. */
typealias M_2 = Shape
