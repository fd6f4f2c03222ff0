package Dm

/** Kotlin's property reflection under the coded name that the compiled delegate references give it. */
typealias l_2 = kotlin.reflect.KProperty1<*, *>
