package app.menu

import app.util.EventDeserializer
import auth.Origin

/**
 * Sign-in destination, from [origin].
 */
internal data class AuthGate(
    val origin: Origin
) : EventDeserializer()
