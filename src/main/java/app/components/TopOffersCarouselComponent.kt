/*
 * Holds one promotion entry: its type, headline, image, body text, channel and urgency labels, the
 * price split into dollar and cent values, and optional links.
 */
package app.components

import bottomnavigation.models.Link

data class TopOffersCarouselComponent(
        val contentTypeUid: String,
        val uid: String,
        val promotionType: PromotionType,
        val promotionHeadline: String?,
        val promotionImage: BffImageData?,
        val promotionBody: String?,
        val channel: String?,
        val urgency: String?,
        val combinedUrgencyChannel: String?,
        val dollarPrice: Double?,
        val centPrice: Double?,
        val link: TitledEntry?,
        val promotionLink: Link?
)
