package app.telemetry.crash

/**
 * The NDK crash log representation.
 */
public data class NdkCrashLog(
    /** The signal ID. */
    public val signal: Int,

    /** The crash timestamp. */
    public val timestamp: Long,

    /** The time since app start if known at the crash time. */
    public val timeSinceAppStartMs: Long?,

    /** The signal name. */
    public val signalName: String,

    /** The error message. */
    public val message: String,

    /** The crash stacktrace. */
    public val stacktrace: String,
)
