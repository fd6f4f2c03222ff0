package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/**
 * The row's content scope under the coded name the compiled composables read: [a] is the library's own
 * `RowScopeInstance`, with `a` (a child's weight and fill) under its coded name.
 */
object F0_2 {
    @JvmField
    val a: Scope = Scope()

    class Scope : RowScope by RowScopeInstance {
        fun a(modifier: Modifier, weight: Float, fill: Boolean): Modifier =
            with(RowScopeInstance) { modifier.weight(weight, fill) }
    }
}
