/*
 * Holds user inputs; only userIp may be omitted, defaulting to EmptyOptions.instance.
 */
package app.graphql.enums

import graphql.core.OptionalInput
import graphql.core.EmptyOptions

/**
 * Skipping userIp requires passing userAgent by name.
 */
data class UserParams (
        val clientId: OptionalInput,
        val sessionId: OptionalInput,
        val userId: OptionalInput,
        val userIp: OptionalInput = EmptyOptions.instance,
        val userAgent: OptionalInput
)
