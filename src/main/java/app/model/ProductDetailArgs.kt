package app.model

import shop.LinkOptions

/** What a product page is opened with: the product, how it was linked, and the channel or variant. */
data class ProductDetailArgs(val productId: String, val linkOptions: LinkOptions?, val channelId: String?)
