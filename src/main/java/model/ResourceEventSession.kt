package model

/** A RUM resource event's session (Datadog's `ResourceEvent.ResourceEventSession`), in the order its parser builds it. */
data class ResourceEventSession(
    val type: ResourceEventSessionType,
    val hasReplay: Boolean?,
    val id: String,
)
