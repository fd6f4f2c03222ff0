package M6

/** Decompose's lifecycle windows for observing a value or a flow, under the name its coded callers use. */
typealias c_2 = com.arkivanov.decompose.value.ObserveLifecycleMode
