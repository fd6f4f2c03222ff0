package app.screen.actions

/** Title and action of a button on an error screen. */
data class ErrorScreenButtonAction(val title: String, val action: () -> Unit)
