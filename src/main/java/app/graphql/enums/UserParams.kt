package app.graphql.enums

import graphql.core.OptionalInput as ShortcutButtons
import graphql.core.EmptyOptions

/**
 * Only userIp may be omitted, defaulting to EmptyOptions.instance. Client, session, user IDs and
 * userAgent are all required.
 */
data class UserParams (
        val clientId: ShortcutButtons,
        val sessionId: ShortcutButtons,
        val userId: ShortcutButtons,
        val userIp: ShortcutButtons = EmptyOptions.instance,
        val userAgent: ShortcutButtons
)
