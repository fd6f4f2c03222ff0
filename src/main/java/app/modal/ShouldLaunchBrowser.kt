package app.modal

/**
 * Navigation action that carries the URL to open in a browser.
 */
data class ShouldLaunchBrowser(
    val url: String
) : NavigationAction()

/** The confirmed link under the name the leaving-app modal's handler reads it by (`app/birthday/ResultHandler`). */
typealias OpenLink = ShouldLaunchBrowser
