package app.content

import graphql.core.OperationData

/**
 * Same shape as ContentComponentData but wraps ContentComponentVisualNavigation.
 */
data class ContentComponentDataV2(
    val contentComponent: ContentComponentVisualNavigation?
) : OperationData {
    /**
     * Prints as "Data(...)" like ContentComponentData, so log lines cannot tell the two types
     * apart.
     */
    override fun toString(): String = "Data(contentComponent=$contentComponent)"
}
