package Jf

import com.arkivanov.decompose.value.MutableValue

/** Decompose's mutable value holder, made from its first value, as [a]. */
object j_2 {
    @JvmStatic
    fun <T : Any> a(initialValue: T): MutableValue<T> = MutableValue(initialValue)
}
