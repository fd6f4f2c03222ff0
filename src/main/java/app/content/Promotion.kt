/*
 * Promotion content record in which only uid and contentTypeID are non-null; links come as three
 * separate nullable fields: internal, external and generic.
 */
package app.content

/**
 * Price is an untyped list, and combinedUrgencyChannel is stored apart from urgency and channel;
 * nothing here derives it from them.
 */
data class Promotion(
    val uid: String,
    val contentTypeID: String,
    val heading: String?,
    val title: String?,
    val formHeadline: String?,
    val promotionHeadline: String?,
    val type: String?,
    val price: List<*>?,
    val detail: String?,
    val disclaimer: Disclaimer?,
    val channel: String?,
    val urgency: String?,
    val internalLink: InternalLink2?,
    val externalLink: ExternalLink?,
    val link: ContentLink?,
    val productListPage: ProductListPage?,
    val combinedUrgencyChannel: String?
)
