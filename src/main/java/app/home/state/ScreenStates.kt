package app.home.state

import app.guesthome.ReloadState

/** The state with its reload progress set: the home's content and a failure keep it; loading has none. */
fun ScreenState.withStatus(status: ReloadState): ScreenState = when (this) {
    is HomeTabContent -> copy(reloadState = status)
    is FailureState -> FailureState.withReloadState(this, status)
    else -> this
}
