package shop

/** A callback that a store screen's button runs (the store details' two actions, the store picker's origin). */
fun interface CustomFieldState {
    operator fun invoke()
}
