/*
 * Carries one promotion entry: a required uid and content type ID, optional display text, price,
 * disclaimer, channel and urgency values, and optional internal, external, generic and product
 * list page destinations.
 */
package app.content

/**
 * Only uid and contentTypeID are required, and every other field may be null; price is a nullable
 * list whose elements may be of any type or null, so callers must check each element's type.
 */
public data class Promotion5(
  public val uid: String,
  public val contentTypeID: String,
  public val heading: String?,
  /**
   * Title for the promotional content.
   */
  public val title: String?,
  public val formHeadline: String?,
  /**
   * Displays promotional headline.
   */
  public val promotionHeadline: String?,
  public val type: String?,
  public val price: List<Any?>?,
  public val detail: String?,
  /**
   * Disclaimer content information
   */
  public val disclaimer: Disclaimer3?,
  public val channel: String?,
  public val urgency: String?,
  public val combinedUrgencyChannel: String?,
  /**
   * Link content to an internal destination in the application.
   */
  public val internalLink: InternalLinkAlt?,
  public val externalLink: ExternalLink2?,
  public val link: Link9?,
  public val productListPage: ProductListPage7?
) {
  /**
   * Prints every field under the name Promotion, so nested values make the string long.
   */
  public override fun toString(): String =
      "Promotion(uid=$uid, contentTypeID=$contentTypeID, heading=$heading, title=$title, formHeadline=$formHeadline, promotionHeadline=$promotionHeadline, type=$type, price=$price, detail=$detail, disclaimer=$disclaimer, channel=$channel, urgency=$urgency, combinedUrgencyChannel=$combinedUrgencyChannel, internalLink=$internalLink, externalLink=$externalLink, link=$link, productListPage=$productListPage)"
}
