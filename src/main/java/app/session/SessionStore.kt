package app.session

/** The shopper's session as the basket merge and the recommendation carousels hold it: its id. */
interface SessionStore {
    fun sessionId(): String?
}
