@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.foundation.text.selection

/** Compose foundation's selected text kind (editable or static text) under the coded name its callers cast to. */
internal typealias A_2 = SelectedTextType

/** Compose foundation's platform selection behaviours (smart selection on the text classifier) under their coded name. */
internal typealias x_2 = PlatformSelectionBehaviorsImpl
