package shop

/** Closes the store picker (DelegatingRootComponent.continueAsGuest runs it last). */
fun interface DismissHandler {
    operator fun invoke()
}
