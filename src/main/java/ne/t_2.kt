package ne

/** Datadog RUM's session attributes of an event: its plan and its precondition (as x.n_2 numbers it, 0 for none). */
data class t_2(val plan: B_2?, val sessionPrecondition: Int)
