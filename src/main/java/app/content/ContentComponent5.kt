/*
 * Pairs a required __typename with an optional background image card.
 */
package app.content

data class ContentComponent5(
    val __typename: String,
    val onBackgroundWithImageCard: BackgroundImageCard2?
) {
    /**
     * Printed output is labelled ContentComponent.
     */
    override fun toString(): String =
        "ContentComponent(__typename=$__typename, onBackgroundWithImageCard=$onBackgroundWithImageCard)"
}
