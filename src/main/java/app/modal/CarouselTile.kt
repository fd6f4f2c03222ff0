/*
 * Plain display data for one product tile in a carousel: image paths, sticker images, titles,
 * prices, rating texts, coupon and availability flags. Prices, ratings and counts are kept as
 * strings, and nullable fields mark parts a tile may leave out.
 */
package app.modal

import app.content.ImageFile

data class CarouselTile(
  val productImagePath: String = "https://images.example/catalog/product.jpg?sh=471",
  val productImageHeaderTag: ImageFile? = null,
  val productExclusivityStickerImage: String? = null,
  val productCuratedStickerImage: String? = null,
  val productHeaderTag: ImageFile?,
  val productTitle: String,
  val productSubTitle: String = "Nice Product",
  val productRating: String?,
  val productRatingCount: String?,
  val productCost: String,
  val productCrossedCost: String?,
  val productLastPurchaseDate: String? = null,
  val coupon: String?,
  val scentScriptAvailability: String?,
  val productAvailability: Boolean? = false,
  val shippingAvailability: Boolean?,
  val productCategory: String? = null,
)
