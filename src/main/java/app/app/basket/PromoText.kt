package app.basket

import bottomnavigation.models.ShopCard

// Moved from the grab-bag BasketPageKt.kt (still out): a shop card's promotion text, as the shop tab's loader
// (top offers) and the section cards read it.

fun ShopCard.getPromoText(): String {
    val headline = ""
    // Only the first promotion is used. A null or empty list, or a blank headline, yields an empty
    // string.
    val list = promotions ?: return headline

    return list.firstOrNull()
        ?.let { promotion ->
            when (promotion.type?.lowercase()) {
                "standard" -> promotion.promotionHeadline
                    ?.takeIf { it.isNotBlank() }
                    ?: headline

                "large-percent-off" -> {
                    val formHeadline = promotion.formHeadline?.takeIf { it.isNotBlank() } ?: ""
                    // Percent 30 with headline "off" gives "30% off". With an empty headline it
                    // gives "30%". Without a percent it falls back to promotionHeadline, then to
                    // an empty string.
                    promotion.percentOffDiscount
                        ?.let { percent ->
                            "$percent% $formHeadline".trim()
                        }
                        ?: promotion.promotionHeadline
                            ?.takeIf { it.isNotBlank() }
                        ?: headline
                }

                "large-price-point" -> {
                    val formHeadline = promotion.formHeadline?.takeIf { it.isNotBlank() } ?: ""
                    val dollars = promotion.dollarPrice
                    val cents = promotion.centPrice
                    if (dollars != null && cents != null) {
                        // Cents are padded to two digits, so dollars 5 and cents 7 give "$5.07"
                        // instead of "$5.7".
                        val centsText = cents.toString().padStart(2, '0')
                        "\$$dollars.$centsText $formHeadline".trim()
                    } else if (dollars != null) {
                        "\$$dollars $formHeadline".trim()
                    } else if (formHeadline.isNotBlank()) {
                        formHeadline
                    } else {
                        promotion.promotionHeadline
                            ?.takeIf { it.isNotBlank() }
                            ?: headline
                    }
                }

                else -> promotion.promotionHeadline
                    ?.takeIf { it.isNotBlank() }
                    ?: headline
            }
        }
        ?: headline
}

/** The same text in the call form that the shop tab's loader uses. */
@JvmName("promoTextOf")
fun getPromoText(card: ShopCard): String = card.getPromoText()
