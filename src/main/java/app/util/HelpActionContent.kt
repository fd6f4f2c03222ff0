package app.util

import androidx.compose.runtime.Composable

// No line makes this kind of the root's stack (README, "The root"): written as far as the renderer needs, it draws nothing.
@Composable
fun HelpActionContent(value: Any?) {
}
