package app.flow2

import app.events.ScreenViewEvent

/** Where the screens send their views for the analytics. */
interface EventFlow {
    fun sendScreenView(event: ScreenViewEvent, screenName: String, screenType: String)
}
