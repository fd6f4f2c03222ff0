package app.torrebex

/**
 * How the email entry sheet was dismissed; TorreBexComponent picks the analytics event from it.
 */
enum class DismissType {
    CLOSE_BUTTON,
    X_BUTTON,
    CONTINUE_AS_GUEST,
    BACK_TO_THE_STORE;

    companion object {
        /** Sliding the sheet away, reported as "Slides to close". */
        @JvmField val SlideToClose = CLOSE_BUTTON
        /** The sheet's close icon, reported as "X". */
        @JvmField val CloseButton = X_BUTTON
        @JvmField val ContinueAsGuest = CONTINUE_AS_GUEST
        /** After the email is submitted the user goes back to the store, with no close event. */
        @JvmField val EmailSubmitted = BACK_TO_THE_STORE
    }
}
