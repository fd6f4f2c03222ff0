/*
 * Route to a story-telling page identified by its entry id.
 */
package shop

data class StoryTellingRoute(
    val entryId: String
) : BottomNavRoute() {
    override fun toString(): String = "StoryTellingPage(entryId=$entryId)"
}
