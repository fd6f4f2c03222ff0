/*
 * Suspends until the given sheet state has shown its sheet.
 */
package app.listing

import androidx.compose.material3.SheetState

class ShowSheetAction(private val sheetState: SheetState) {
    suspend fun run() {
        sheetState.show()
    }
}
