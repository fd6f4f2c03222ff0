/*
 * Pairs a required type name with an optional story component payload.
 */
package app.content

data class ContentComponent3(
    val __typename: String,
    val onStoryComponent: StoryComponent?,
)
