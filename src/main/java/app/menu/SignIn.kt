package app.menu

import auth.Origin
import app.util.EventDeserializer

/**
 * Sign-in destination, opened from [from].
 */
internal data class SignIn(
    val from: Origin
) : EventDeserializer()
