/*
 * Holds a product list page with a required id and contentTypeUid, plus optional display fields,
 * nested category picker pages and image overrides. Data-class equality and hashCode cover all
 * nine fields. Only toString is overridden, and it prints the fields in constructor order under
 * the name ProductListPage.
 */
package app.content

/**
 * Product list page (PLP).
 */
public data class ProductListPage4(
  public val id: String,
  public val contentTypeUid: String,
  public val title: String?,
  public val locale: String?,
  public val url: String?,
  public val pageTitle: String?,
  public val childPLPsVisualChoice: String?,
  public val categoryPicker: List<ProductListPage7?>?,
  /**
   * Product Image Overrides
   */
  public val productImageNavOverride: ProductImageNavOverride2?,
) {
  public override fun toString(): String =
      "ProductListPage(id=$id, contentTypeUid=$contentTypeUid, title=$title, locale=$locale, url=$url, pageTitle=$pageTitle, childPLPsVisualChoice=$childPLPsVisualChoice, categoryPicker=$categoryPicker, productImageNavOverride=$productImageNavOverride)"
}
