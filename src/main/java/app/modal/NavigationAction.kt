package app.modal

/** A modal's pending navigation, such as [ShouldLaunchBrowser]. */
sealed class NavigationAction
