package androidx.compose.ui.graphics

/**
 * Compose's `Color.Unspecified` under the coded name the painter icons' tints read (`Color.i`: the filter bar's icon in
 * app.support.FilterSheets): the icon keeps its drawable's own colours.
 */
val Color.Companion.i: Color get() = Color.Unspecified
