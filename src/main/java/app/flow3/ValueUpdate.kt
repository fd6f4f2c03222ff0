package app.flow3

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update as updateValue

/** Sets the holder to [function] of its value, as Decompose's `update` does, under the name this package's callers import. */
fun <T : Any> MutableValue<T>.update(function: (T) -> T) = updateValue(function)

/** The same update under the name the checkout's order submit (`app.checkout2.OrderSubmit`) calls it by. */
fun <T : Any> MutableValue<T>.edit(function: (T) -> T) = updateValue(function)
