package Jf

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.update

/** Decompose's update of a mutable value holder by [function], under the coded name its callers use, as [d]. */
object k {
    @JvmStatic
    fun <T : Any> d(value: Value<T>, function: (T) -> T) {
        (value as MutableValue<T>).update(function)
    }
}
