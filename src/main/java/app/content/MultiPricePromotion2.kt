/*
 * Models a promotion with a required uid and contentTypeID, nullable text fields, an untyped price
 * list, and optional disclaimer, link and page references. Its overridden toString prints every
 * property in declaration order under the label MultiPricePromotion.
 */
package app.content

import app.content.ExternalLink2 as ExternalLinkOne

public data class MultiPricePromotion2 (
    val uid: String,
    val contentTypeID: String,
    val heading: String?,
    val title: String?,
    val formHeadline: String?,
    val promotionHeadline: String?,
    val type: String?,
    val detail: String?,
    val channel: String?,
    val urgency: String?,
    val combinedUrgencyChannel: String?,
    val price: List<Any>?,
    val disclaimer: Disclaimer2?,
    val internalLink: InternalLink3?,
    val externalLink: ExternalLinkOne?,
    val link: Link12?,
    val productListPage: ProductListPage23?
) {
    override fun toString(): String =
        "MultiPricePromotion(uid=$uid, contentTypeID=$contentTypeID, heading=$heading, title=$title, formHeadline=$formHeadline, promotionHeadline=$promotionHeadline, type=$type, detail=$detail, channel=$channel, urgency=$urgency, combinedUrgencyChannel=$combinedUrgencyChannel, price=$price, disclaimer=$disclaimer, internalLink=$internalLink, externalLink=$externalLink, link=$link, productListPage=$productListPage)"
}
