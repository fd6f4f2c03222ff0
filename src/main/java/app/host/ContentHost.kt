package app.host

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Holds the content that app.support.RenderContent draws above its own children, until it is disposed.
 */
class ContentHost(private val content: @Composable () -> Unit) {
    private var disposed by mutableStateOf(false)

    @Composable
    fun Content(activeState: MutableState<Any?>) {
        if (!disposed) content()
    }

    fun dispose() {
        disposed = true
    }
}
