package outcome

/** A call's successful outcome, holding what it answered ([value]); the ratings' RatingsAvailable is one. */
interface Success {
    val value: List<*>
}
