package app.checkout2

/** Where the address form's save stands ([AccountComponent.saveState]). */
sealed interface SaveState {
    /** Nothing sent yet. */
    object Idle : SaveState

    /** The address is being verified by the basket service. */
    object Verifying : SaveState

    /** The address is being saved to the basket. */
    object Saving : SaveState
}
