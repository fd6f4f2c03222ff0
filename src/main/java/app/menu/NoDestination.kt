package app.menu

import app.util.EventDeserializer

/**
 * A menu item that opens nothing.
 */
internal data object NoDestination : EventDeserializer()
