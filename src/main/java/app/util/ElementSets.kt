package app.util

import com.google.common.collect.Multiset

/** A set of distinct elements that removals act on (`ComposeHelpers.removeAllFrom`). */
typealias ElementSet<E> = MutableSet<E>

/** A collection that may hold an element more than once: Guava's multiset. */
typealias PageReferenceAdapter = Multiset<*>

/** The multiset's distinct elements. */
fun PageReferenceAdapter.distinctElements(): Set<*> = elementSet()
