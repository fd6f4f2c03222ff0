package app.graphql.enums

import graphql.core.t_2

/** The schema's EventsInput input object: the personalization events and the visitor id, both always sent. */
data class EventsInput(
    val events: t_2<*>,
    val rendavoId: t_2<*>,
)
