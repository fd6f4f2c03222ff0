/*
 * Suspends while the given Material 3 sheet state is shown.
 */
package app.ui5

import androidx.compose.material3.*

suspend fun applyStateChange(state: SheetState) {
    state.show()
}
