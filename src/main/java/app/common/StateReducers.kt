package app.common

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** Replaces the state by [reducer]'s answer for the current one (the web view's clients on the browser's state). */
fun <T> MutableStateFlow<T>.reduce(reducer: (T) -> T) = update(reducer)

/** Replaces the value that [state] holds by [transform]'s answer for it (the gift card form's field handlers). */
@Suppress("UNCHECKED_CAST")
fun <T : Any> updateState(state: com.arkivanov.decompose.value.Value<T>, transform: (T) -> Any?) =
    (state as MutableValue<T>).update { transform(it) as T }

/** The same for a state flow that a component shows read-only over its own MutableStateFlow (the modals' `uiState`). */
@Suppress("UNCHECKED_CAST")
fun <T : Any> updateState(state: StateFlow<T>, transform: (T) -> Any?) =
    (state as MutableStateFlow<T>).update { transform(it) as T }
