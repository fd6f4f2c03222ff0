package ne

/** A RUM view's page state and when it began: the state by number (1 active to 5 terminated, as `d1.n` names it). */
data class d2_2(val state: Int, val start: Long)
