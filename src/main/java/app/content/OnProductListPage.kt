/*
 * Holds product list page data in which only id and contentTypeUid are non-null, while every other
 * field, including the untyped nested lists, may be null.
 */
package app.content

data class OnProductListPage(
    val id: String,
    val contentTypeUid: String,
    val url: String?,
    val pageTitle: String?,
    val childPLPsVisualChoice: String?,
    val toggleFilterBar: Boolean?,
    val productImageNavOverride: ProductImageNavOverride3?,
    val childPLPs: List<Any?>?,
    val header: List<Any?>?,
    val gridPageCards: List<Any?>?
)
