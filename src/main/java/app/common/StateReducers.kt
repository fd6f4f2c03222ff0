package app.common

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Replaces the state by [reducer]'s answer for the current one (the web view's clients on the browser's state). */
fun <T> MutableStateFlow<T>.reduce(reducer: (T) -> T) = update(reducer)
