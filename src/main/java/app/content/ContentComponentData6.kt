package app.content

import graphql.core.OperationData

/**
 * Typed as OperationData; the component may be null.
 */
data class ContentComponentData6(
    val contentComponent: ContentComponent7?
) : OperationData {
    /**
     * Logs print the generic Data label.
     */
    override fun toString(): String = "Data(contentComponent=${contentComponent})"
}
