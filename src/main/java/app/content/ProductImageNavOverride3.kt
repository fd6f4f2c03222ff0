/*
 * Wraps a single nullable image URL; toString prints ProductImageNavOverride.
 */
package app.content

data class ProductImageNavOverride3(
  val url: String?
) {
  override fun toString(): String = "ProductImageNavOverride(url=$url)"
}
