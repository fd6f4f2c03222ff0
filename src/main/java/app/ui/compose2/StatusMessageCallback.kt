package app.ui.compose2

/** Hears whether a bag request went through (true) or failed (false), as the delivery options' submitters report it. */
fun interface StatusMessageCallback {
    operator fun invoke(success: Boolean)
}
