package app.sync

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

internal class CollectTask {
    // Consumes every pointer change in the main pass so nothing underneath receives it.
    suspend fun PointerInputScope.run() {
        awaitPointerEventScope {
            while (true) {
                val batch = awaitPointerEvent(PointerEventPass.Main)
                batch.changes.forEach { it.consume() }
            }
        }
    }
}
