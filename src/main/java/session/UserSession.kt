package session

/** The older app's user session: a key for this install's session, kept until [clear]. */
interface UserSession {
    val sessionKey: String
    fun clear()
}
