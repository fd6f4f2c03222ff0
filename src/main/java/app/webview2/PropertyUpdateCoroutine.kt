package app.webview2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

internal suspend fun MutableState<Boolean>.updatePropertyState(action: () -> Int) {
    // Remember the value seen before observing changes:
    var previous = action()

    // Modify target state property value on every change:
    snapshotFlow { action() }.collect { current ->
        value = current < previous
        previous = current
    }
}
