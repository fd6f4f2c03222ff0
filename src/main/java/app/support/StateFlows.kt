package app.support

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The observable state holders of components: Decompose's MutableValue, starting at the given value. */
object StateFlows {
    @JvmStatic
    fun <T : Any> create(initialValue: T): MutableValue<T> = MutableValue(initialValue)

    @JvmStatic
    fun <T : Any> mutableValue(initialValue: T): MutableValue<T> = MutableValue(initialValue)

    @JvmStatic
    fun <T : Any> of(initialValue: T): MutableValue<T> = MutableValue(initialValue)

    @JvmStatic
    fun <T : Any> stateOf(initialValue: T): MutableValue<T> = MutableValue(initialValue)

    @JvmStatic
    fun <T : Any> mutableValueOf(initialValue: T): MutableValue<T> = MutableValue(initialValue)
}

/**
 * Sets the value to transform(value), retrying while another writer changes it. Some transforms are
 * typed (Any?) -> Any?; their result must still be a T.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> MutableValue<T>.updateState(transform: (T) -> Any?) = update { transform(it) as T }

/** The same update, under the name the checkout's steps call it (the gift message, a gift card's outcome). */
fun <T : Any> MutableValue<T>.updateValue(transform: (T) -> Any?) = updateState(transform)

/** The same update, with the holder as the first argument. */
@JvmName("updateStateOf")
fun <T : Any> updateState(state: MutableValue<T>, transform: (T) -> Any?) = state.updateState(transform)

/** A state flow starting at the given value, as the storytelling landing holds its state (updated with [updateState]). */
fun <T> mutableValueOf(initialValue: T): MutableStateFlow<T> = MutableStateFlow(initialValue)

/** The same update for a state flow, the transform taking the value as its receiver (`copy(...)`). */
@JvmName("updateStateFlow")
fun <T> MutableStateFlow<T>.updateState(transform: T.() -> T) = update { it.transform() }
