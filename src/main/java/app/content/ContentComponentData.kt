package app.content

import graphql.core.OperationData

/**
 * Uses an explicit toString to print as "Data(...)" instead of the class name.
 */
data class ContentComponentData(
    val contentComponent: ContentComponentTopOffers?
) : OperationData {
    /**
     * Overrides the data class default so the output reads "Data(contentComponent=...)".
     */
    override fun toString(): String = "Data(contentComponent=$contentComponent)"
}
