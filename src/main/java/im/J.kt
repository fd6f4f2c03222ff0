@file:JvmName("DropTop")

package im

/** kotlin.collections' `dropLast(1)` under the coded name its callers import, in both of their call forms. */
fun <T> J(list: List<T>): List<T> = list.dropLast(1)

@JvmName("dropTop")
fun <T> List<T>.J(): List<T> = dropLast(1)
