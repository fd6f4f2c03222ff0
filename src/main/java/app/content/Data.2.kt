package app.content

import graphql.core.OperationData

/**
 * Result of the operation; search is null when the response carries no search page.
 */
data class Data(val search: SearchPage?) : OperationData
