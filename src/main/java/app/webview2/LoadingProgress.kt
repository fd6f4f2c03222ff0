package app.webview2

import app.webview.LoadingWebPage

/** A load's progress (`LoadingWebPage`) as the web view's clients read it. */
internal val LoadingWebPage.progress: Float get() = loadingProgressRatio

/** The load's state with another progress, as the web view's clients update it. */
internal fun LoadingWebPage.copy(progress: Float = loadingProgressRatio) = LoadingWebPage(progress)
