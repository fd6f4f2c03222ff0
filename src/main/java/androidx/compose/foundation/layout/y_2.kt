package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The box's content scope under the coded name the compiled composables read: [a] is the library's own
 * `BoxScopeInstance`, with its members under their coded names (`a` aligns a child, `b` matches the box's size).
 */
object y_2 {
    @JvmField
    val a: Scope = Scope()

    class Scope : BoxScope by BoxScopeInstance {
        fun a(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }

        fun b(modifier: Modifier): Modifier = with(BoxScopeInstance) { modifier.matchParentSize() }
    }
}
