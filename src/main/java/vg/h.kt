package vg

/** A supplier of a value (Guava's Supplier), under the coded name that the memoizing wrap takes. */
typealias h = com.google.common.base.Supplier<Any?>
