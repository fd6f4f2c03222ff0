/*
 * Picks a trailing icon for a search field from its active flag and query text, or draws nothing.
 * One icon hands clearing to the caller. The other empties the shared query state itself and then
 * reports an empty search.
 */
package app.compose3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue
import app.strings.AppStrings
import app.work.setup.IconImage
import app.theme.DesignSystem

@Composable
internal fun SearchFieldContent(
    isActive: Boolean,
    queryState: MutableState<TextFieldValue>,
    lastQuery: String,
    focusRequester: FocusManager,
    onClear: () -> Unit,
    onSearch: (String) -> Unit,
) {
    // The first matching branch wins. An inactive field with empty text, or a non-empty query
    // while lastQuery equals the search hint, matches neither branch and shows no icon.
    when {
        // Active with an empty query
        isActive && queryState.value.text.isEmpty() -> {
            IconImage(
                onClick = { onClear() },
                resId = 2131230899,
                contentDescription = AppStrings.current().closeDescription(),
                tint = DesignSystem.ammpColorValue(DesignSystem.textColorsLocal.current.iconTint),
            )
        }
        // Non-empty query that differs from the search hint
        queryState.value.text.isNotEmpty() && lastQuery != AppStrings.current().searchHint() -> {
            // An empty TextFieldValue is written before onSearch("") runs, so the caller sees the
            // cleared query.
            IconImage(
                onClick = { queryState.value = TextFieldValue(); onSearch("") },
                resId = 2131230877,
                contentDescription = AppStrings.current().closeDescription(),
                tint = DesignSystem.ammpColorValue(DesignSystem.textColorsLocal.current.iconTint),
            )
        }
    }
}
