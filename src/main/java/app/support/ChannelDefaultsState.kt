package app.support

import app.util.UiState

/** The search landing's results states' base under the name its failed state `app.model2.BaseModel` extends: a screen state. */
abstract class ChannelDefaults : UiState()
