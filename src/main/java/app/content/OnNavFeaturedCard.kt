/*
 * Featured navigation card combining text, two images, color data, link and product list page.
 */
package app.content

data class OnNavFeaturedCard(
  val title: String?,
  val backgroundImage: BackgroundImage3?,
  val headline: String?,
  val body: String?,
  val foregroundImage: ForegroundImage?,
  val colorData: ColorData8?,
  val link: LinkWithPages?,
  val productListPage: ProductListPage5?
)
