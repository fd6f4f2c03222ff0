package app.cart3

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

// Consumes every pointer event in the initial pass so nothing underneath receives it
suspend fun AwaitPointerEventScope.ActionCollector() {
    // Loops until the enclosing pointer input coroutine is cancelled; it never returns on its own.
    while (true) {
        // The initial pass runs before children and later passes see the events.
        val event = awaitPointerEvent(PointerEventPass.Initial)
        for (change in event.changes) {
            change.consume()
        }
    }
}
