package androidx.compose.ui.graphics

/**
 * Compose's `Color.Unspecified` under the coded name an icon's tint reads it by (`Color.i`, after `Color.h`,
 * the transparent colour): the icon keeps its drawable's own colours.
 */
val Color.Companion.i: Color get() = Color.Unspecified
