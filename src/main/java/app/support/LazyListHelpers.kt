package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** The lazy lists' effects, static as the Java restart lambdas call them. */
object LazyListHelpers {
    /** Hands [isOpen] to [onChange] each time it changes. */
    @JvmStatic
    @Composable
    fun LazyListEffect(isOpen: Boolean, onChange: (Boolean) -> Unit) {
        LaunchedEffect(isOpen) { onChange(isOpen) }
    }
}
