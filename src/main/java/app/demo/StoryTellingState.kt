package app.demo

/**
 * toString prints the short name "State" rather than the class name.
 */
data class StoryTellingState( val headerData : List<Any?>,  val storyTellingTileDemoData : StoryTellingTileData) {
    // Printed under the short name "State".
    override fun toString(): String =
        "State(headerData=$headerData, storyTellingTileDemoData=$storyTellingTileDemoData)"
}
