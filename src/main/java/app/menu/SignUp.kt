package app.menu

import app.util.EventDeserializer

/**
 * Create-account destination.
 */
internal data object SignUp : EventDeserializer()
