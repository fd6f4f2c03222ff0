package app.content

import graphql.core.OperationData

/**
 * contentComponent is null when nothing was found.
 */
data class ContentComponentData2(
    val contentComponent: ContentComponent?
) : OperationData {
    override fun toString(): String = "Data(contentComponent=$contentComponent)"
}
