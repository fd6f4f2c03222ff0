package ne

/** The JSON names of Datadog RUM's enums held as numbers from 1. */
object RumEnumNames {
    private val errorSources = listOf("network", "source", "console", "logger", "agent", "webview", "custom", "report")
    private val sessionTypes = listOf("user", "synthetics", "ci_test")
    private val sessionPreconditions = listOf(
        "user_app_launch", "inactivity_timeout", "max_duration", "background_launch", "prewarm",
        "from_non_interactive_session", "explicit_stop",
    )

    /** An error's source (1 network to 8 report) by its JSON name. */
    @JvmStatic fun errorSource(source: Int): String = errorSources[source - 1]

    /** An error event's session type (1 user to 3 CI test) by its JSON name. */
    @JvmStatic fun sessionType(type: Int): String = sessionTypes[type - 1]

    /** A session's precondition (1 user app launch to 7 explicit stop) by its JSON name. */
    @JvmStatic fun sessionPrecondition(precondition: Int): String = sessionPreconditions[precondition - 1]
}
