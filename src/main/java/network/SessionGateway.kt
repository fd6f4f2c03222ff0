package network

import android.content.Context
import session.UserSession

/** The one session gateway that the gateway, shop and Bond clients share: it hands out the session's key. */
class SessionGateway(private val session: UserSession, private val context: Context) {
    fun sessionKey(): String = session.sessionKey
}
