package androidx.compose.foundation.lazy

/** Compose's [LazyItemScope] under the coded name the compiled list items take it by. */
typealias b_2 = LazyItemScope
