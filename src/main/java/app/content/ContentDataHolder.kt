package app.content

import graphql.core.r_2

/**
 * Implements r_2; toString reports it as Data, not the class name.
 */
data class ContentDataHolder(
    val contentComponent: ContentComponent4?,
) : r_2 {
    override fun toString(): String = "Data(contentComponent=$contentComponent)"
}
