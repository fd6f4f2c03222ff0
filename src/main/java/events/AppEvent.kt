package events

/** Process-wide events that the application reports while it trims memory or goes to the background. */
sealed class AppEvent {
    object OnSystemLowMemoryWhileAppInForeground : AppEvent()
    object OnSystemLowMemoryWhileAppInBackground : AppEvent()
    object OnAppBackgrounded : AppEvent()
}
