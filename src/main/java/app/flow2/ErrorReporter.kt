package app.flow2

/** The error reporter under the name the repositories and the service definitions hold it by. */
typealias ErrorReporter = reporting.ErrorReporter
