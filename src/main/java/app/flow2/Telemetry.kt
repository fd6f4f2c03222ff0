package app.flow2

/** The app's logger under the name the sign-in screen holds it by. */
typealias Telemetry = app.logging.Logger
