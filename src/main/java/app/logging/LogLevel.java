package app.logging;

/**
 * The severities a log entry can have, lowest first, so that a level compares at or above a
 * logger's configured minimum.
 */
public enum LogLevel {
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
    Assert
}
