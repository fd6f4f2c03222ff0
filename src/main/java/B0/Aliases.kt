package B0

// Compose runtime types under the names the Kotlin composables use for them.
typealias n_2 = androidx.compose.runtime.Composer
typealias j0_2<T> = androidx.compose.runtime.MutableState<T>
typealias o1_2<T> = androidx.compose.runtime.State<T>
typealias i0_2 = androidx.compose.runtime.MutableIntState
