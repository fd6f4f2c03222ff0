package M6

/** Decompose's read-only value holder under the name its coded callers use. */
typealias b_2<T> = com.arkivanov.decompose.value.Value<T>
