/*
 * Enum constants act as state transformers: two set or clear the authentication flag on a UI state
 * copy, and the third drops a list's first element unless one or no elements remain.
 */
package app.navigation2

import app.navigation2.UIState as UiState

enum class ItemMapper(val kind: Int) : (Any?) -> Any? {
    ENABLED(0), DISABLED(1), TRIM_STACK(2),;

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> (input as UiState).copy(isUserAuthenticated = true)
            1 -> (input as UiState).copy(isUserAuthenticated = false)
            else -> (input as List<*>).takeIf { it.size > 1 }?.drop(1) ?: input
        }
    }
}
