package app.home.compose

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update

/** Decompose's [update] of a state holder, under the name the module list's scroll effect calls it by. */
internal fun <T : Any> MutableValue<T>.formatTextResource(function: (T) -> T) = update(function)
