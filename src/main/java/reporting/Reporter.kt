package reporting

/** The error reporter under the name the settings loader holds it by. */
typealias Reporter = ErrorReporter
