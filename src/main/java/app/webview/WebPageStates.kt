package app.webview

import app.support.LifecycleUtils

/** The page is loading (the screen's first state, and after each navigation). */
object LoadingUiState : LifecycleUtils()

/** The page is shown: `StateMapper`'s second kind, which also drops the session cookies once they are set. */
object ForegroundImageAdapter : LifecycleUtils()

/** The page failed to load. */
object ErrorWebPage : LifecycleUtils()
