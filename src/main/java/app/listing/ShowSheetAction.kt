package app.listing

import androidx.compose.material3.n2_2
import androidx.compose.material3.b

/**
 * run suspends and must be called from a coroutine, for example one started from a click handler.
 */
class ShowSheetAction(private val sheetState: n2_2) {
    suspend fun run() {
        sheetState.b()
    }
}
