/*
 * Pairs a content component's __typename with its optional top offers carousel.
 */
package app.content

public data class ContentComponentTopOffers(
  public val __typename: String,
  public val onTopOffersCarousel: OnTopOffersCarousel?
) {
  /**
   * Uses the same ContentComponent label as the other component variant.
   */
  public override fun toString(): String =
      "ContentComponent(__typename=${__typename}, onTopOffersCarousel=$onTopOffersCarousel)"
}
