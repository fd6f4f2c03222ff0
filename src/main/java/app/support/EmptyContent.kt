package app.support

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The default empty content (what `app.ui4.EmptyComposable` shows): nothing, in the space its modifier gives. */
object EmptyContent {
    @JvmStatic
    @Composable
    fun render(modifier: Modifier = Modifier) {
        Box(modifier)
    }
}
