package app.modal

/**
 * Navigation action that carries the URL to open in a browser.
 */
data class ShouldLaunchBrowser(
    val url: String
) : NavigationAction()
