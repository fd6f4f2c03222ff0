/*
 * Holds a promotion's headlines, type, detail, prices, disclaimer settings and channel and urgency
 * strings. Only uid, contentTypeID and prices are non-null.
 */
package app.components

data class Promotion(
    val uid: String,
    val contentTypeID: String,
    val formHeadline: String?,
    val promotionHeadline: String?,
    val type: PromotionType?,
    val detail: String?,
    val prices: List<Price>,
    val disclaimerHeading: String?,
    val disclaimerDescription: String?,
    val includeDisclaimer: Boolean?,
    val channel: String?,
    val urgency: String?,
    val combinedUrgencyChannel: String?
)
