package app.flow3

import com.arkivanov.decompose.value.MutableValue

/**
 * The observable state holders that the screens and stores type as `ObservableValue<T>` are
 * Decompose's [MutableValue] (read with `value`, written with `update` or `value =`, subscribed to);
 * `ObservableValue.kt` beside this file is the library's own class copied, built from the library.
 */
typealias ObservableValue<T> = MutableValue<T>
