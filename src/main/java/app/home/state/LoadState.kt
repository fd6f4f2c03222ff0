package app.home.state

/** The home tab's screen states while its content loads or has failed to ([LoadingState], [FailureState]'s kin). */
abstract class LoadState : ScreenState()
