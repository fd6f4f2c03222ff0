package app.ui5

import androidx.compose.ui.focus.FocusState

/** Whether the field has the focus: the coded member of Compose's focus state that this package's handlers call. */
internal fun FocusState.b(): Boolean = isFocused
