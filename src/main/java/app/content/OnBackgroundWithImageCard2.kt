/*
 * Card payload keyed by non-null uid and contentTypeUid, with an optional header type, image and
 * promotion lists whose elements may be null, color data, a link and a product list page. toString
 * labels it OnBackgroundWithImageCard.
 */
package app.content

data class OnBackgroundWithImageCard2(

  val uid: String,

  val contentTypeUid: String,

  val headerType: String?,

  val foregroundImages: List<ForegroundImageHolder?>?,

  val promotions: List<Promotion4?>?,

  val colorData: ColorData?,

  val link: Link5?,

  val productListPage: CategoryPickerPage?,
) {
  override fun toString(): String =
    "OnBackgroundWithImageCard(uid=$uid, contentTypeUid=$contentTypeUid, headerType=$headerType, foregroundImages=$foregroundImages, promotions=$promotions, colorData=$colorData, link=$link, productListPage=$productListPage)"
}
