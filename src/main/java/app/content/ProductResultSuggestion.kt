/*
 * Search suggestion with required id and images, plus optional name and type.
 */
package app.content

data class ProductResultSuggestion(
  val id: String,
  val name: String?,
  val images: Images6,
  val productType: String?
)
