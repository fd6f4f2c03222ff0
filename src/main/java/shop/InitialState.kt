package shop

/** The store picker's state as it opens, before a store is chosen. */
object InitialState
