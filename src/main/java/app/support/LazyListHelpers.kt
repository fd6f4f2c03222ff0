package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

/** The lazy lists' effects, static as the Java restart lambdas call them. */
object LazyListHelpers {
    /** Hands [isOpen] to [onChange] each time it changes. */
    @JvmStatic
    @Composable
    fun LazyListEffect(isOpen: Boolean, onChange: (Boolean) -> Unit) {
        LaunchedEffect(isOpen) { onChange(isOpen) }
    }

    /** Puts a fresh list state (first item, no offset) in [state], as the effects' one-shot reset does. */
    @JvmStatic
    fun resetListState(state: MutableState<Any?>) {
        state.value = LazyListState()
    }
}
