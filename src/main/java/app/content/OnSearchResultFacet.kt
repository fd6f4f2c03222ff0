/*
 * Search facet with a required id, optional label and untyped values.
 */
package app.content

data class OnSearchResultFacet(
  val id: String,
  val label: String?,
  val values: ArrayList<*>
)
