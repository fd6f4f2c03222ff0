package ne

/** Datadog RUM's session attributes of an event: its plan and its precondition (as x.n_2 numbers it, 0 for none). */
data class DdSession(val plan: Plan?, val sessionPrecondition: Int)
