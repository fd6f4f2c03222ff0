/*
 * Pairs a content component's __typename with its optional visual navigation carousel, which is
 * null when absent.
 */
package app.content

public data class ContentComponentVisualNavigation(
  public val __typename: String,
  public val onVisualNavigationCarousel: OnVisualNavigationCarousel?
) {
  /**
   * Output reads ContentComponent, the same label as the top offers variant.
   */
  public override fun toString(): String =
      "ContentComponent(__typename=${__typename}, onVisualNavigationCarousel=$onVisualNavigationCarousel)"
}
