/*
 * Holds a required facet id plus an optional label, type, min and max.
 */
package app.content

data class OnRangeFacet(
    val id: String,
    val label: String?,
    val type: String?,
    val min: Int?,
    val max: Int?
)
