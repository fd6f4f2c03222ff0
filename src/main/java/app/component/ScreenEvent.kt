package app.component

/** The analytics name of a screen that a component opens. */
fun interface ScreenEvent {
    fun screenName(): String
}
