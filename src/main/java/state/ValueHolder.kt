package state

/** Decompose's observable value under the name the stack helpers read it by. */
typealias ValueHolder = com.arkivanov.decompose.value.Value<*>
