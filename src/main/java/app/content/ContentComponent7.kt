/*
 * Pairs a required __typename with an optional landing page, printed under the
 * onStoryTellingLandingPage key.
 */
package app.content

data class ContentComponent7(
    val __typename: String,
    val storyTellingLandingPage: OnStoryTellingLandingPage?
) {
    override fun toString(): String =
        "ContentComponent(__typename=${__typename}, onStoryTellingLandingPage=${storyTellingLandingPage})"
}
