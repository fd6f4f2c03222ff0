package app.filter

/** An item that a filter's [Predicate] tests. */
interface ColorDataAdapter4
