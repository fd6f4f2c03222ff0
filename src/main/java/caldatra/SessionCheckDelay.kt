package caldatra

/** How long the navigator waits, in milliseconds, before it checks the waiting-room session again. */
const val SessionCheckDelay = 60_000L
