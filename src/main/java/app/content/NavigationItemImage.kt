/*
 * Navigation label paired with a nullable product image override; toString labels it
 * NavigationItem1.
 */
package app.content

data class NavigationItemImage(

  val navLabel: String?,

  val productImageOverride: ProductImageOverride3?,
) {
  override fun toString(): String =
    "NavigationItem1(navLabel=$navLabel, productImageOverride=$productImageOverride)"
}
