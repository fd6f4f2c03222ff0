package androidx.compose.ui.graphics

/** Compose's rectangle shape under the coded name the compiled composables read. */
object x_2 {
    @JvmField val a: Shape = RectangleShape
}
