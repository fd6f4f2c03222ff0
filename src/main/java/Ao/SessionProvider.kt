package Ao

import app.media2.Session

/** Something that hands out services from the current session's container. */
interface SessionProvider {
    fun getSession(): Session
}
