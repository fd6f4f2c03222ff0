package app.home.compose

/** Whether a home video module's video plays (its player's play and pause events, [VideoViewStateBuilder.getPositionState]). */
typealias PlaybackState = Boolean
