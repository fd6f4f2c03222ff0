package ne

/** A RUM error's session: its type (as x.n_2 numbers it, 1 user to 3 CI test), whether it has a replay, and its id. */
data class ErrorEventSession(val type: Int, val hasReplay: Boolean?, val id: String)
