package model

/** The view that contains another in a monitoring event: its id (`app.util.parseContainerView` reads it). */
data class ContainerView(
    val id: String,
)
