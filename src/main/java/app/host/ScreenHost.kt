package app.host

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** A screen host's state: the messages it shows over its content (Material's snack bar host). */
@Composable
fun rememberScreenHostState(): SnackbarHostState = remember { SnackbarHostState() }

/** Draws [content] with the host's messages over it. */
@Composable
fun ScreenHost(state: SnackbarHostState, content: @Composable () -> Unit) {
    Box {
        content()
        SnackbarHost(state)
    }
}
