package app.dalnetro

/** This list with each element that [predicate] matches replaced by [newItem]. */
internal fun <T> List<T>.replace(newItem: T, predicate: (T) -> Boolean): List<T> = map { if (predicate(it)) newItem else it }
