/*
 * Carries a GraphQL __typename plus a nullable OnVideoLargeCard2 payload; equality covers both
 * fields.
 */
package app.content

data class ContentComponent4(

  val __typename: String,

  val onVideoLargeCard: OnVideoLargeCard2?,
) {
  override fun toString(): String =
    "ContentComponent(__typename=${__typename}, onVideoLargeCard=${onVideoLargeCard})"
}
